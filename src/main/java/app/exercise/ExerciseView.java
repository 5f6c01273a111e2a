/*
 * Base View for exercises: it keeps the context for subclasses, and getView returns null unless a
 * subclass overrides it.
 */
package app.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ExerciseView extends View {

    protected Context context;

    public ExerciseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public View getView() { return null; }
}
