/*
 * Holds eighteen strings forming six rows of three cells. getView inflates the table layout and
 * writes each string into its matching text view, styled through HtmlUtils.toStyledHtml. Cells map
 * by number: verbN holds row N and First, Second and Third are columns 1 to 3. So verb3Second goes
 * into verb3_2_text_view. Adding a row means adding three fields, three parameters, three
 * assignments, six lines in getView and the matching layout ids.
 */
package app.theory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;

public class DeclensionTableView extends TheoryItemView {
    /**
     * Rows 1 to 6 each have a first, second and third form, read only by getView.
     */
    private String verb1First;
    private String verb1Second;
    private String verb1Third;
    private String verb2First;
    private String verb2Second;
    private String verb2Third;
    private String verb3First;
    private String verb3Second;
    private String verb3Third;
    private String verb4First;
    private String verb4Second;
    private String verb4Third;
    private String verb5First;
    private String verb5Second;
    private String verb5Third;
    private String verb6First;
    private String verb6Second;
    private String verb6Third;

    /**
     * The parameters run row by row: verb1First to verb1Third, then verb2First, and so on. Since
     * all are Strings, swapping two arguments compiles and just puts text in the wrong cell.
     */
    public DeclensionTableView(Context context, AttributeSet attrs, String verb1First, String verb1Second, String verb1Third,
                               String verb2First, String verb2Second, String verb2Third,
                               String verb3First, String verb3Second, String verb3Third,
                               String verb4First, String verb4Second, String verb4Third,
                               String verb5First, String verb5Second, String verb5Third,
                               String verb6First, String verb6Second, String verb6Third) {
        super(context, attrs);
        this.verb1First = verb1First;
        this.verb1Second = verb1Second;
        this.verb1Third = verb1Third;
        this.verb2First = verb2First;
        this.verb2Second = verb2Second;
        this.verb2Third = verb2Third;
        this.verb3First = verb3First;
        this.verb3Second = verb3Second;
        this.verb3Third = verb3Third;
        this.verb4First = verb4First;
        this.verb4Second = verb4Second;
        this.verb4Third = verb4Third;
        this.verb5First = verb5First;
        this.verb5Second = verb5Second;
        this.verb5Third = verb5Third;
        this.verb6First = verb6First;
        this.verb6Second = verb6Second;
        this.verb6Third = verb6Third;
    }

    @Override
    public View getView() {
        // Inflating with a null parent builds a new detached tree on each call. The caller adds it
        // to its own layout.
        View v = LayoutInflater.from(context).inflate(R.layout.theory_full_declination_table, null);
        TextView w = v.findViewById(R.id.verb1_1_text_view);
        // Every cell goes through toStyledHtml, so the strings may carry markup for emphasis.
        w.setText(HtmlUtils.toStyledHtml(verb1First));
        w = v.findViewById(R.id.verb1_2_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb1Second));
        w = v.findViewById(R.id.verb1_3_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb1Third));
        w = v.findViewById(R.id.verb2_1_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb2First));
        w = v.findViewById(R.id.verb2_2_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb2Second));
        w = v.findViewById(R.id.verb2_3_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb2Third));
        w = v.findViewById(R.id.verb3_1_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb3First));
        w = v.findViewById(R.id.verb3_2_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb3Second));
        w = v.findViewById(R.id.verb3_3_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb3Third));
        w = v.findViewById(R.id.verb4_1_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb4First));
        w = v.findViewById(R.id.verb4_2_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb4Second));
        w = v.findViewById(R.id.verb4_3_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb4Third));
        w = v.findViewById(R.id.verb5_1_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb5First));
        w = v.findViewById(R.id.verb5_2_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb5Second));
        w = v.findViewById(R.id.verb5_3_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb5Third));
        w = v.findViewById(R.id.verb6_1_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb6First));
        w = v.findViewById(R.id.verb6_2_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb6Second));
        w = v.findViewById(R.id.verb6_3_text_view);
        w.setText(HtmlUtils.toStyledHtml(verb6Third));
        return v;
    }
}
