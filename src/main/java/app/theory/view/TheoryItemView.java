/*
 * Base type for theory page items: it keeps the context for subclasses to inflate layouts with.
 * Its getView returns null, so each item shown must override getView to build its own view.
 */
package app.theory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TheoryItemView extends View {
    protected Context context;

    public TheoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public View getView() {
        return null;
    }
}
