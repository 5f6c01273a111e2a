/*
 * Shows one exercise item of a verb lesson. newInstance stores the verb index, group key and item
 * index as arguments, and onAttach injects manager. onCreate reads the arguments and loads the
 * lesson through manager.getVerb, then onCreateView adds the item's view from
 * exercise.getExerciseItem. A failure in either load step prints the stack trace and finishes the
 * host activity.
 */
package app.theory.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.exercise.ExerciseView;
import app.verbs2.VerbLesson;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.root.App;

public class ExerciseFragment extends Fragment {
    private int verbIndex;
    private String exerciseIndex;
    /**
     * Position of the item inside the group named by exerciseIndex.
     */
    private int index;

    /**
     * Package-private so that ExerciseFragmentMembersInjector in this package can assign it.
     */
    ExerciseManager manager;

    protected Context context;
    /**
     * Stays null when getVerb throws in onCreate.
     */
    protected VerbLesson exercise;

    private LinearLayout layoutContainer;

    /**
     * These argument keys must match the ones onCreate reads back.
     */
    public static ExerciseFragment newInstance(int verbIndex, String exerciseIndex, int index) {
        ExerciseFragment fragment = new ExerciseFragment();
        Bundle args = new Bundle();
        args.putInt("com.example.germanirregularverbs.verb_index", verbIndex);
        args.putString("com.example.germanirregularverbs.exercise_index", exerciseIndex);
        args.putInt("com.example.germanirregularverbs.index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise, container, false);

        layoutContainer = view.findViewById(R.id.layoutLinearLayout);

        try {
            // If exercise is null this call throws NullPointerException, which the same catch
            // handles by finishing the activity.
            ExerciseView exerciseView = exercise.getExerciseItem(exerciseIndex, index);
            layoutContainer.addView(exerciseView.getView());
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
        }

        return view;
    }

    /**
     * manager is set only by this injection, and onCreate needs it for getVerb.
     */
    @Override
    public void onAttach(Context context) {
        ((App) getActivity().getApplication()).getComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: 0, null and 0.
        if (args != null) {
            this.verbIndex = args.getInt("com.example.germanirregularverbs.verb_index");
            this.exerciseIndex = args.getString("com.example.germanirregularverbs.exercise_index");
            this.index = args.getInt("com.example.germanirregularverbs.index");
        }

        try {
            this.exercise = this.manager.getVerb(this.verbIndex);
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
        }
    }
}
