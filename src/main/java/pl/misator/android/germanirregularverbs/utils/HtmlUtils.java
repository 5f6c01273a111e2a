/*
 * Turns the app's small HTML snippets into styled text, colouring bold parts, or into plain
 * strings.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtils
{
    public static String toPlainText(String html)
    {
        return toStyledHtml(html).toString();
    }

    public static Spanned toStyledHtml(String html)
    {
        // Only the exact lowercase tags are matched, so "<b>ging</b>" becomes "<font
        // color='#1976D2'><b>ging</b></font>", while "<B>" or "<b class=x>" stay unchanged.
        html = html.replaceAll("<b>","<font color='#1976D2'><b>").replaceAll("</b>","</b></font>");
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        else
            return Html.fromHtml(html);
    }
}
