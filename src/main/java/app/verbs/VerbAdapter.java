/*
 * Shows verb lessons in a RecyclerView list, lets the user narrow them by search text and level,
 * and speaks or opens a lesson from its row. The adapter keeps a fixed copy of the lessons in
 * allVerbs and displays the caller's list verbs, which filter clears and refills from that copy
 * before asking for a full rebind. filter also rewrites each shown lesson's infinitive, sub-verb
 * and translation strings, either back to plain text or with colored font tags around matches, and
 * bind renders those strings as styled HTML. Rows whose category is a level name are drawn as
 * section headers with no listeners; other rows open ContentActivity on a tap and drive the shared
 * DelayedTtsSpeaker through their play and stop buttons.
 */
package app.verbs;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.UtteranceProgressListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import app.verbs2.VerbDatabase;
import app.verbs2.VerbLesson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import pl.misator.android.germanirregularverbs.content.ContentActivity;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.DelayedTtsSpeaker;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;

public class VerbAdapter extends ListAdapter<VerbLesson, VerbAdapter.VerbViewHolder>
{
    /**
     * Two lessons count as the same item when their lesson numbers match, and as having the same
     * contents only when they are the same object.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<VerbLesson> DIFF_CALLBACK;
    /**
     * Every lesson given to the constructor, copied once; each branch of filter rebuilds the shown
     * list from it, so lessons hidden by one filter come back with the next.
     */
    private List<VerbLesson> allVerbs;
    private Context context;
    private DelayedTtsSpeaker speaker;
    /**
     * The list passed to the constructor itself, not a copy: filter clears and refills it in
     * place, so the caller's list changes too, and getItemCount and onBindViewHolder read from it.
     */
    private List<VerbLesson> verbs;
    
    static {
        DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback<VerbLesson>() {
            @Override
            public boolean areItemsTheSame(final VerbLesson oldItem, final VerbLesson newItem) {
                return oldItem.getLessonNumber() == newItem.getLessonNumber();
            }

            @Override
            public boolean areContentsTheSame(final VerbLesson oldItem, final VerbLesson newItem) {
                return oldItem == newItem;
            }
        };
    }
    
    /**
     * The context serves resources, inflation, the holders' handler looper and starting
     * ContentActivity; speaker may be null, which keeps the play buttons hidden.
     */
    public VerbAdapter(final Context context, final DelayedTtsSpeaker speaker, final List<VerbLesson> verbs) {
        super(VerbAdapter.DIFF_CALLBACK);
        this.verbs = verbs;
        (this.allVerbs = new ArrayList<VerbLesson>()).addAll(this.verbs);
        this.context = context;
        this.speaker = speaker;
    }
    
    @Override
    public int getItemCount() {
        // Counts the list that filter maintains rather than any list submitted to ListAdapter.
        return this.verbs.size();
    }
    
    @Override
    public void onBindViewHolder(final VerbViewHolder verbViewHolder, final int position) {
        final VerbLesson verbLesson = this.verbs.get(position);
        // A null entry is skipped, so the holder keeps whatever it showed last.
        if (verbLesson != null) {
            verbViewHolder.bind(verbLesson);
        }
    }
    
    /**
     * Rebuilds verbs from allVerbs for a search query and a level label, then rebinds every row;
     * neither argument may be null, because isEmpty is called on query and a switch on a null
     * String throws.
     */
    public void filter(final String query, String level) {
        String levelKey;
        // The level label, such as "B1", is turned into the category key used by header rows, such
        // as "level_b1"; a lesson passes the level test if its category contains either form.
        switch (level) {
            case "A1": {
                levelKey = "level_a1";
                break;
            }
            case "A2": {
                levelKey = "level_a2";
                break;
            }
            case "B1": {
                levelKey = "level_b1";
                break;
            }
            case "B2": {
                levelKey = "level_b2";
                break;
            }
            case "C1": {
                levelKey = "level_c1";
                break;
            }
            case "C2": {
                levelKey = "level_c2";
                break;
            }
            default: {
                // An unknown label gives an empty key, and since every string contains the empty
                // string, such a label then lets lessons of every category through unless it is
                // replaced by null below.
                levelKey = "";
                break;
            }
        }
        // The first entry of the levels array stands for "no level filter".
        if (level.contains(this.context.getResources().getStringArray(R.array.levels)[0])) {
            // A null level selects the branches below that skip the category test altogether.
            level = null;
        }
        this.verbs.clear();
        if (query.isEmpty()) {
            // With an empty query, highlight markup from earlier searches is removed and only the
            // level test decides what is shown.
            final Iterator<VerbLesson> iterator = this.allVerbs.iterator();
            if (level != null) {
                while (iterator.hasNext()) {
                    final VerbLesson verbLesson = iterator.next();
                    // For example, level "A2" keeps a lesson whose category contains "A2" or
                    // "level_a2"; only lessons that pass are reset, the rest are left as they are
                    // and not shown.
                    if (!verbLesson.getCategory().contains(level) && !verbLesson.getCategory().contains(levelKey)) {
                        continue;
                    }
                    verbLesson.setInfinitive(HtmlUtils.toPlainText(verbLesson.getInfinitive()));
                    // Restores the untouched sub-verb forms, removing any highlight from an earlier
                    // search.
                    verbLesson.setSubVerb(verbLesson.getOriginalSubVerb());
                    verbLesson.setTranslation(HtmlUtils.toPlainText(verbLesson.getTranslation()));
                    this.verbs.add(verbLesson);
                }
            }
            else {
                // With no level, every lesson is reset before the whole copy is added back.
                while (iterator.hasNext()) {
                    final VerbLesson verbLesson = iterator.next();
                    verbLesson.setInfinitive(HtmlUtils.toPlainText(verbLesson.getInfinitive()));
                    verbLesson.setSubVerb(verbLesson.getOriginalSubVerb());
                    verbLesson.setTranslation(HtmlUtils.toPlainText(verbLesson.getTranslation()));
                }
                this.verbs.addAll(this.allVerbs);
            }
        }
        else {
            // Matching is done on lowercased plain text, and the highlight ignores case too, so the
            // query "geh" marks "Geh" in "Gehen" and keeps its capital.
            final String lowerQuery = query.toLowerCase();
            // Pattern.quote makes regex characters in the query literal, so "a.b" matches only
            // that text; the i and u flags make the match ignore case with Unicode case folding,
            // so "Ä" in the text matches a query containing "ä".
            final String match = "(?iu)(" + Pattern.quote(lowerQuery) + ")";
            // Matches are highlighted in the displayed texts.
            if (level == null) {
                // A lesson is kept when the lowercased plain text of its infinitive, translation
                // or sub-verb contains the query.
                for (final VerbLesson verbLesson : this.allVerbs) {
                    if (!HtmlUtils.toPlainText(verbLesson.getInfinitive().toLowerCase()).contains(lowerQuery) && !HtmlUtils.toPlainText(verbLesson.getTranslation().toLowerCase()).contains(lowerQuery)
                            && !HtmlUtils.toPlainText(verbLesson.getSubVerb().toLowerCase()).contains(lowerQuery)) {
                        continue;
                    }
                    // Each field is rebuilt from its toPlainText form with every match wrapped in
                    // a colored font tag, so query "ing" turns "bringen" into "br<font
                    // color='#1976D2'>ing</font>en"; fields without a match are still rewritten
                    // through toPlainText.
                    verbLesson.setInfinitive(HtmlUtils.toPlainText(verbLesson.getInfinitive()).replaceAll(match, "<font color='#1976D2'>$1</font>"));
                    verbLesson.setTranslation(HtmlUtils.toPlainText(verbLesson.getTranslation()).replaceAll(match, "<font color='#1976D2'>$1</font>"));
                    verbLesson.setSubVerb(HtmlUtils.toPlainText(verbLesson.getSubVerb()).replaceAll(match, "<font color='#1976D2'>$1</font>"));
                    this.verbs.add(verbLesson);
                }
            }
            else {
                for (final VerbLesson verbLesson : this.allVerbs) {
                    // By operator precedence this reads (no field matches) || (category fails the
                    // level test), so a lesson is kept only when some field matches the query and
                    // its category contains level or levelKey.
                    if (!HtmlUtils.toPlainText(verbLesson.getInfinitive().toLowerCase()).contains(lowerQuery) && !HtmlUtils.toPlainText(verbLesson.getTranslation().toLowerCase()).contains(lowerQuery)
                            && !HtmlUtils.toPlainText(verbLesson.getSubVerb().toLowerCase()).contains(lowerQuery) || !verbLesson.getCategory().contains(level) && !verbLesson.getCategory().contains(levelKey)) {
                        continue;
                    }
                    verbLesson.setInfinitive(HtmlUtils.toPlainText(verbLesson.getInfinitive()).replaceAll(match, "<font color='#1976D2'>$1</font>"));
                    verbLesson.setTranslation(HtmlUtils.toPlainText(verbLesson.getTranslation()).replaceAll(match, "<font color='#1976D2'>$1</font>"));
                    verbLesson.setSubVerb(HtmlUtils.toPlainText(verbLesson.getSubVerb()).replaceAll(match, "<font color='#1976D2'>$1</font>"));
                    this.verbs.add(verbLesson);
                }
            }
        }
        // The shown list was changed in place, so a full rebind is requested rather than a diff.
        this.notifyDataSetChanged();
    }
    
    @Override
    public VerbViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Every row uses the same layout, whatever viewType is.
        return new VerbViewHolder(LayoutInflater.from(this.context), viewGroup);
    }
    
    /**
     * Binds one lesson row and handles its taps: a row tap opens the lesson, play speaks the verb
     * forms and stop interrupts speech.
     */
    public class VerbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
    {
        /**
         * Bound to the main looper; the speech callbacks post through it so that button changes
         * run on the main thread.
         */
        private Handler handler;
        private ImageButton playButton;
        private ImageButton stopButton;
        private TextView subVerbText;
        private TextView translationText;
        /**
         * The lesson last bound; onClick reads it, so a tap acts on whatever lesson this recycled
         * holder shows now.
         */
        private VerbLesson verb;
        private TextView verbText;
        
        public VerbViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
            super(layoutInflater.inflate(R.layout.list_row, viewGroup, false));
            this.handler = new Handler(VerbAdapter.this.context.getMainLooper());
            this.verbText = this.itemView.findViewById(R.id.verb);
            this.subVerbText = this.itemView.findViewById(R.id.subVerb);
            this.translationText = this.itemView.findViewById(R.id.translationVerbTextView);
            this.playButton = this.itemView.findViewById(R.id.playButton);
            this.stopButton = this.itemView.findViewById(R.id.stopButton);
            // Play is made visible here only when a speaker exists; bind sets its visibility again
            // on every bind.
            if (VerbAdapter.this.speaker != null) {
                this.playButton.setVisibility(View.VISIBLE);
            }
            // Listeners are attached here and again in bind, because binding a header row removes
            // them and a recycled holder may next show an ordinary verb.
            this.playButton.setOnClickListener(this);
            this.stopButton.setOnClickListener(this);
            this.itemView.setOnClickListener(this);
            this.itemView.setOnLongClickListener(this);
        }
        
        public void bind(final VerbLesson verb) {
            this.verb = verb;
            this.verbText.setText(HtmlUtils.toStyledHtml(verb.getInfinitive()));
            this.subVerbText.setText(HtmlUtils.toStyledHtml(this.verb.getSubVerb()));
            this.translationText.setText(HtmlUtils.toStyledHtml(this.verb.getTranslation()));
            // Level header rows are shown greyed out and are not clickable.
            if (com.google.android.gms.common.util.ArrayUtils.contains(VerbDatabase.LEVEL_NAMES, this.verb.getCategory())) {
                this.verbText.setTextColor(VerbAdapter.this.context.getResources().getColor(R.color.divider));
                this.playButton.setOnClickListener(null);
                this.stopButton.setOnClickListener(null);
                this.itemView.setOnClickListener(null);
                this.itemView.setOnLongClickListener(null);
                this.playButton.setVisibility(View.GONE);
                this.stopButton.setVisibility(View.GONE);
                this.subVerbText.setVisibility(View.GONE);
                final String category = this.verb.getCategory();
                // An unknown category leaves n at -1, and the text set from the translation
                // above stays.
                int n = -1;
                // The label takes two steps, category key to index and index to text, so
                // "level_b2" gives n = 3, which sets the text to "B2".
                switch (category) {
                    case "level_c2": {
                        n = 5;
                        break;
                    }
                    case "level_c1": {
                        n = 4;
                        break;
                    }
                    case "level_b2": {
                        n = 3;
                        break;
                    }
                    case "level_b1": {
                        n = 2;
                        break;
                    }
                    case "level_a2": {
                        n = 1;
                        break;
                    }
                    case "level_a1": {
                        n = 0;
                        break;
                    }
                }
                switch (n) {
                    case 5: {
                        this.translationText.setText("C2");
                        break;
                    }
                    case 4: {
                        this.translationText.setText("C1");
                        break;
                    }
                    case 3: {
                        this.translationText.setText("B2");
                        break;
                    }
                    case 2: {
                        this.translationText.setText("B1");
                        break;
                    }
                    case 1: {
                        this.translationText.setText("A2");
                        break;
                    }
                    case 0: {
                        this.translationText.setText("A1");
                        break;
                    }
                }
            }
            else {
                // Resets what the header branch may have changed on a recycled holder: text color,
                // listeners and visibility of each part.
                this.verbText.setTextColor(VerbAdapter.this.context.getResources().getColor(R.color.primary_text));
                this.playButton.setOnClickListener(this);
                this.stopButton.setOnClickListener(this);
                this.itemView.setOnClickListener(this);
                this.itemView.setOnLongClickListener(this);
                // Without a speaker play stays hidden; stop is shown again only by the onStart
                // callback below.
                this.playButton.setVisibility(VerbAdapter.this.speaker != null ? View.VISIBLE : View.GONE);
                this.stopButton.setVisibility(View.GONE);
                this.subVerbText.setVisibility(View.VISIBLE);
                this.translationText.setVisibility(View.VISIBLE);
            }
        }
        
        @Override
        public void onClick(final View view) {
            // Dispatches on the clicked view's id: play and stop get their own handling, and any
            // other id, meaning the row itself as the only other view given this listener, opens
            // the lesson's content by lesson number.
            final int id = view.getId();
            if (id != R.id.playButton) {
                if (id != R.id.stopButton) {
                    VerbAdapter.this.context.startActivity(ContentActivity.createIntent(VerbAdapter.this.context, this.verb.getLessonNumber()));
                }
                else {
                    // The speaker is re-enabled before stopping, undoing the disable done in
                    // onStart, and the buttons are swapped back at once without waiting for a
                    // callback.
                    VerbAdapter.this.speaker.setEnabled(true);
                    VerbAdapter.this.speaker.stop();
                    this.stopButton.setVisibility(View.GONE);
                    this.playButton.setVisibility(View.VISIBLE);
                }
            }
            else {
                try {
                    // The spoken text is the infinitive and sub-verb joined by a comma, rendered
                    // with toStyledHtml as bind does and turned back into a String.
                    VerbAdapter.this.speaker.speak(HtmlUtils.toStyledHtml(this.verb.getInfinitive() + "," + this.verb.getSubVerb()).toString(), new UtteranceProgressListener() {
                        @Override
                        public void onDone(final String utteranceId) {
                            VerbViewHolder.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    VerbViewHolder.this.stopButton.setVisibility(View.GONE);
                                    VerbViewHolder.this.playButton.setVisibility(View.VISIBLE);
                                    VerbAdapter.this.speaker.setEnabled(true);
                                }
                            });
                        }
                        
                        @Override
                        public void onError(final String utteranceId) {
                            VerbViewHolder.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    VerbViewHolder.this.stopButton.setVisibility(View.GONE);
                                    VerbViewHolder.this.playButton.setVisibility(View.VISIBLE);
                                    VerbAdapter.this.speaker.setEnabled(true);
                                }
                            });
                        }
                        
                        @Override
                        public void onStart(final String utteranceId) {
                            VerbViewHolder.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    VerbAdapter.this.speaker.setEnabled(false);
                                    VerbViewHolder.this.playButton.setVisibility(View.GONE);
                                    VerbViewHolder.this.stopButton.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    });
                }
                catch (Exception ex) {
                    // If speak throws, the stack trace is printed and the buttons stay as they
                    // were.
                    ex.printStackTrace();
                }
            }
        }
        
        @Override
        public boolean onLongClick(final View view) {
            // Returning true consumes the long press, so it does nothing and is not handled
            // further.
            return true;
        }
    }
}
