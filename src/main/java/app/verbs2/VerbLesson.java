/*
 * Holds one lesson's verb data and lazily builds the views shown for it. Exercise groups are built
 * from Exercise records and theory groups from the Verb. Both maps are keyed by string resources
 * and built on first access, then cached. setVerb and setExercises must therefore be called before
 * the first lookup, and later changes do not rebuild the maps. Lookups of a missing group return a
 * new empty list.
 */
package app.verbs2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.exercise.ExerciseView;
import app.exercise.OneWordButtonsExercise;
import app.exercise.OneWordInputExercise;
import app.exercise.ThirdFormExercise;
import app.theory.view.DeclensionTableView;
import app.theory.view.HeaderView;
import app.theory.view.SentenceSoundView;
import app.theory.view.TheoryItemView;
import pl.misator.android.germanirregularverbs.free.R;

public class VerbLesson {

    /**
     * Used to read string resources and passed to every view this class creates.
     */
    private Context context;

    public int lessonNumber;
    public String infinitive;
    private String subVerb;
    private String originalSubVerb;
    private String translation;
    private String auxiliaryVerb;
    private String category;

    /**
     * While null, buildSentenceItems returns an empty map, and that empty map stays cached.
     */
    private Verb verb = null;
    private List<Exercise> exercises = null;
    /**
     * Both maps are caches filled on first access by getSentenceMap and getExerciseMap.
     */
    private Map<String, List<TheoryItemView>> sentenceItems = null;
    private Map<String, List<ExerciseView>> exerciseGroups = null;

    public VerbLesson(Context context, int lessonNumber, String infinitive, String subVerb, String translation, String auxiliaryVerb, String category) {
        this.context = context;
        this.lessonNumber = lessonNumber;
        this.infinitive = infinitive;
        this.subVerb = subVerb;
        // Starts as a copy of subVerb. setSubVerb later changes only subVerb, not
        // originalSubVerb.
        this.originalSubVerb = subVerb;
        this.translation = translation;
        this.auxiliaryVerb = auxiliaryVerb;
        this.category = category;
    }

    /**
     * The verb name is bound as a query argument. String.valueOf turns a null name into the text
     * "null", which is then searched for.
     */
    public static void insertVerbIfAbsent(SQLiteDatabase database, String verb, String insertSQL) {

        Cursor cursor = database.rawQuery("SELECT * FROM verb WHERE verb = ?", new String[]{String.valueOf(verb)});
        if (cursor.getCount() <= 0) {
            database.execSQL(insertSQL);
        }
        cursor.close();
    }

    /**
     * An empty or missing group gives null. itemIndex must lie between 0 and size minus 1, or
     * List.get throws IndexOutOfBoundsException.
     */
    public ExerciseView getExerciseItem(String group, int itemIndex) {
        List<ExerciseView> groupItems = getExerciseGroup(group);
        if (groupItems.size() > 0) {
            ExerciseView exercise = groupItems.get(itemIndex);
            if (exercise != null) return exercise;
        }
        return null;
    }

    public List<ExerciseView> getExerciseGroup(String groupName) {
        exerciseGroups = getExerciseMap();
        List<ExerciseView> groupItems = exerciseGroups.get(groupName);
        if (groupItems != null) return groupItems;
        return new ArrayList<>();
    }

    /**
     * Type 1 records become input exercises in the gap list and type 2 records become button
     * exercises in the pick list; other types are skipped. Numbers run across both lists in record
     * order, so types 1, 2, 1 give the numbers "1", "2", "3", with gap holding 1 and 3.
     */
    protected Map<String, List<ExerciseView>> buildExerciseMap() {

        Map<String, List<ExerciseView>> result = new HashMap<>();

        // With no records, the map is empty and no ThirdFormExercise is added.
        if(this.exercises == null || this.exercises.isEmpty()) {
            return result;
        }

        List<ExerciseView> gap = new ArrayList<>();
        List<ExerciseView> pick = new ArrayList<>();

        int exerciseNumber = 1;
        for(Exercise exercise : this.exercises) {
            switch(exercise.getType()) {
                case 1 :
                    gap.add(new OneWordInputExercise(
                        context,
                        null,
                        String.valueOf(exerciseNumber++),
                        exercise.getStr01(),
                        exercise.getStr02(),
                        exercise.getStr03(),
                        exercise.getStr04(),
                        exercise.getStr05()
                    ));
                    break;
                case 2 :
                    pick.add(new OneWordButtonsExercise(
                        context,
                        null,
                        exercise.getAnswerLevel(),
                        exercise.getPart(),
                        String.valueOf(exerciseNumber++),
                        exercise.getStr01(),
                        exercise.getStr02(),
                        exercise.getStr03(),
                        exercise.getStr04(),
                        exercise.getStr05(),
                        exercise.getStr06(),
                        exercise.getStr07(),
                        exercise.getStr08(),
                        exercise.getStr09(),
                        exercise.getStr10()
                    ) {
                        @Override public void onCorrectAnswer() {}
                        @Override public void onWrongAnswer() {}
                    });
                    break;
            }
        }

        // Appended after the records, so whenever this point is reached, the gap group ends with
        // this exercise.
        gap.add(new ThirdFormExercise(
                context,
                null,
                this,
                "") {});

        // Group keys are resource strings, so callers must look groups up by the same strings.
        if(!gap.isEmpty()) result.put(this.context.getResources().getString(R.string.exercise1), gap);
        if(!pick.isEmpty()) result.put(this.context.getResources().getString(R.string.exercise2), pick);

        return result;
    }

    public void setVerb(Verb verb) {
        this.verb = verb;
    }

    public void setExercises(List<Exercise> exercises) {
        this.exercises = exercises;
    }

    public Verb getVerb() {
        return this.verb;
    }

    public List<TheoryItemView> getSentenceItems(String groupName) {
        sentenceItems = getSentenceMap();
        List<TheoryItemView> groupItems = sentenceItems.get(groupName);
        if (groupItems != null) return groupItems;
        return new ArrayList<>();
    }

    /**
     * The first call builds and caches the map; if exercises are set later, that change is not
     * seen.
     */
    public Map<String, List<ExerciseView>> getExerciseMap() {
        if(this.exerciseGroups == null) {
            this.exerciseGroups = buildExerciseMap();
        }
        return this.exerciseGroups;
    }

    /**
     * If the sentence map is already built, its sound row keeps the old value.
     */
    public void setSubVerb(String subVerb) {
        this.subVerb = subVerb;
    }

    public String getAuxiliaryVerb() {
        return this.auxiliaryVerb;
    }

    /**
     * The same holds here and in setInfinitive: headers already built keep their old text.
     */
    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public int getLessonNumber() {
        return this.lessonNumber;
    }

    public void setInfinitive(String infinitive) {
        this.infinitive = infinitive;
    }

    public String getCategory() {
        return this.category;
    }

    public String getOriginalSubVerb() {
        return this.originalSubVerb;
    }

    public String getSubVerb() {
        return this.subVerb;
    }

    public Map<String, List<TheoryItemView>> getSentenceMap() {
        if(this.sentenceItems == null) {
            this.sentenceItems = buildSentenceItems();
        }
        return this.sentenceItems;
    }

    public String getTranslation() {
        return this.translation;
    }

    public String getInfinitive() {
        return this.infinitive;
    }

    /**
     * The sentences group holds a header with the infinitive and translation, a sound row with
     * "infinitive, subVerb", and an examples header. It then adds one sound row per example, with
     * the translation before the sentence, and every row uses the same raw sound. The conjugation
     * group holds one table with the forms in person order 1p to 6p, each as present, Imperfekt,
     * Perfekt.
     */
    protected Map<String, List<TheoryItemView>> buildSentenceItems() {

        Map<String, List<TheoryItemView>> result = new HashMap<>();

        if(verb == null) {
            return result;
        }

        List<TheoryItemView> sentences = new ArrayList<>();
        sentences.add(new HeaderView(context, null, getInfinitive(), getTranslation()));
        sentences.add(new SentenceSoundView(context, null, getInfinitive() + ", " + getSubVerb(), "", R.raw.sound02));
        sentences.add(new HeaderView(context, null, context.getString(R.string.examples_of_use), ""));
        // Throws NullPointerException if setExamples was never called on the verb.
        for(Example example : verb.getExamples()) {
            sentences.add(new SentenceSoundView(context, null, example.getTranslation(), example.getSentence(), R.raw.sound02));
        }

        result.put(this.context.getResources().getString(R.string.sentences), sentences);

        List<TheoryItemView> conjugation = new ArrayList<>();

        TheoryItemView table = new DeclensionTableView(
            this.context,
            null,
            verb.getPresent1p(),
            verb.getImperfekt1p(),
            verb.getPerfekt1p(),
            verb.getPresent2p(),
            verb.getImperfekt2p(),
            verb.getPerfekt2p(),
            verb.getPresent3p(),
            verb.getImperfekt3p(),
            verb.getPerfekt3p(),
            verb.getPresent4p(),
            verb.getImperfekt4p(),
            verb.getPerfekt4p(),
            verb.getPresent5p(),
            verb.getImperfekt5p(),
            verb.getPerfekt5p(),
            verb.getPresent6p(),
            verb.getImperfekt6p(),
            verb.getPerfekt6p()
        );

        conjugation.add(table);
        result.put(this.context.getResources().getString(R.string.conjugation), conjugation);

        return result;
    }
}
