/*
 * Holds direct references to the views of the game-round layout, so that code can reach them
 * without repeated lookups. bind finds each child by id inside the given root and passes them all
 * to the constructor. Afterwards the binding only keeps them. The same MotionLayout is reachable
 * both as rootView and as motionLayout, so changes through either affect the one view.
 */
package ru.ralbelor.alias.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.ralbelor.alias.R;

/**
 * Binding of fragment_game_round: the root is the MotionLayout that moves the top card.
 */
public final class FragmentGameRoundBinding implements ViewBinding {
    /**
     * The object that getRoot returns and that bind casts from the passed view.
     */
    public final MotionLayout rootView;
    public final MaterialButton correct;
    public final MaterialTextView middleCardCounter;
    public final MaterialTextView middleCardText;
    /**
     * Always the same object as rootView, because the constructor assigns it from the root
     * parameter and not from a separate argument.
     */
    public final MotionLayout motionLayout;
    public final MaterialButton pause;
    public final MaterialTextView score;
    public final MaterialTextView scoreToWin;
    public final LinearProgressIndicator timer;
    public final MaterialTextView timerCounter;
    public final View topCard;
    public final MaterialTextView topCardCounter;
    public final MaterialTextView topCardText;
    public final FloatingActionButton wrong;

    /**
     * Stores each reference as given and does no checks. The parameters after the root follow the
     * field order, and several share a type, so arguments passed in the wrong order would still
     * compile.
     */
    public FragmentGameRoundBinding(MotionLayout rootView, MaterialButton correct, MaterialTextView middleCardCounter, MaterialTextView middleCardText, MaterialButton pause, MaterialTextView score, MaterialTextView scoreToWin, LinearProgressIndicator timer, MaterialTextView timerCounter, View topCard, MaterialTextView topCardCounter, MaterialTextView topCardText, FloatingActionButton wrong) {
        this.rootView = rootView;
        this.correct = correct;
        this.middleCardCounter = middleCardCounter;
        this.middleCardText = middleCardText;
        // Taken from rootView, so the constructor needs no separate parameter for this field.
        this.motionLayout = rootView;
        this.pause = pause;
        this.score = score;
        this.scoreToWin = scoreToWin;
        this.timer = timer;
        this.timerCounter = timerCounter;
        this.topCard = topCard;
        this.topCardCounter = topCardCounter;
        this.topCardText = topCardText;
        this.wrong = wrong;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * The cast throws ClassCastException if the view is not a MotionLayout. findViewById searches
     * only this view's subtree and returns null for an id it does not find, so a missing id leaves
     * that field null and causes no error here.
     */
    public static FragmentGameRoundBinding bind(View view) {
        return new FragmentGameRoundBinding((MotionLayout) view, view.findViewById(R.id.correct), view.findViewById(R.id.middleCardCounter), view.findViewById(R.id.middleCardText), view.findViewById(R.id.pause), view.findViewById(R.id.score), view.findViewById(R.id.scoreToWin), view.findViewById(R.id.timer), view.findViewById(R.id.timerCounter), view.findViewById(R.id.topCard), view.findViewById(R.id.topCardCounter), view.findViewById(R.id.topCardText), view.findViewById(R.id.wrong));
    }
}
