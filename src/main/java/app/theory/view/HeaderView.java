/*
 * Header item: the title is set as plain text, unlike the HTML-styled items, and the translation
 * line is hidden with GONE when its string is empty.
 */
package app.theory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pl.misator.android.germanirregularverbs.free.R;

public class HeaderView extends TheoryItemView {
    private String title;
    private String translation;

    public HeaderView(Context context, AttributeSet attrs, String title, String translation) {
        super(context, attrs);
        this.title = title;
        this.translation = translation;
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(context).inflate(R.layout.theory_main_header, null);
        TextView w = v.findViewById(R.id.textView);
        w.setText(title);
        w = v.findViewById(R.id.translationTextView);
        // translation must be non-null, as length() is called on it, while an empty string hides
        // the line.
        if (translation.length() == 0)
            w.setVisibility(View.GONE);
        else
            w.setText(translation);
        return v;
    }
}
