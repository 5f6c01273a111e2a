/*
 * Paragraph item whose text comes from a string resource id, resolved once in the constructor and
 * rendered HTML-styled into the paragraph layout on each getView.
 */
package app.theory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;

public class ParagraphView extends TheoryItemView {
    private String text;

    public ParagraphView(Context context, AttributeSet attrs, int textId) {
        super(context, attrs);
        // Resolved through this view's resources, so an unknown id throws
        // Resources.NotFoundException during construction.
        text = getResources().getString(textId);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(context).inflate(R.layout.theory_paragraph, null);
        TextView w = v.findViewById(R.id.textView);
        w.setText(HtmlUtils.toStyledHtml(text));
        return v;
    }
}
