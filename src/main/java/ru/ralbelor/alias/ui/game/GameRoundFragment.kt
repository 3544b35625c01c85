/*
 * Runs one timed round of a word game. Two cards show words taken in turn from the shared game
 * object. The correct and wrong buttons drive a MotionLayout transition, and when it completes the
 * top card is scored and the middle word moves up. The game object from the activity container
 * holds the word list and index, remaining time, countdown and per-word results. onCreate builds
 * the countdown from the stored time, onStart starts a timer, and pausing saves the time back;
 * after the timer ends, the next completed card opens the retro screen.
 */
package ru.ralbelor.alias.ui.game

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import colors.blendColors
import com.google.android.material.textview.MaterialTextView
import app.data.ItemRotator
import extensions.container
import game.Color
import game.Settings
import app.ui.widgets.NextWordCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ralbelor.alias.R
import ru.ralbelor.alias.databinding.FragmentGameRoundBinding
import ru.ralbelor.alias.utils.CountdownController
import ru.ralbelor.alias.utils.NavAnimations
import ru.ralbelor.alias.utils.TickCountdownTimer

class GameRoundFragment : Fragment(R.layout.fragment_game_round) {
    val binding by viewBinding(FragmentGameRoundBinding::bind)
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val greenColor by lazy { Color(requireContext().getColor(R.color.green)) }
    private val redColor by lazy { Color(requireContext().getColor(R.color.red)) }
    private val whiteColor by lazy { Color(requireContext().getColor(R.color.white)) }

    /**
     * Starts from the stored score of game.currentItem, or 0 when none is stored.
     */
    private var score: Int = 0

    lateinit var settings: Settings
    /**
     * Set by onTimerEnd; while true, the next completed card ends the round.
     */
    private var timeUp = false

    lateinit var game: ItemRotator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        game = requireActivity().container.getGame()
        // Starts from game.remainingTime, which pauseGame and onDestroy write, and reports ticks
        // and the end to this fragment.
        game.countdown = CountdownController(
            game.remainingTime,
            ::onTimerTick,
            ::onTimerEnd
        )
        settings = game.settings
        score = game.scores[game.currentItem] ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // resetting the stored time to the full round duration
        game.remainingTime = game.settings.roundDuration
        // onCreate reads game.remainingTime, so a fragment created after this one starts with the
        // full round time.
        game.countdown.reset()
    }

    override fun onPause() {
        super.onPause()
        // state 3: the timer is running
        if (game.countdown.state == 3) {
            pauseGame()
        }
    }

    override fun onStart() {
        super.onStart()
        // Tied to the view lifecycle, so while the view exists the back button pauses the round
        // instead of leaving it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            pauseGame()
        }
        with(game.countdown) {
            // A new timer on each start, built from remainingMillis, lets the countdown resume
            // where a pause cancelled it.
            timer = TickCountdownTimer(this, remainingMillis, tickIntervalMillis)
            state = 3
            timer?.start()
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With awayPoints a pass costs a point, so the wrong button shows a red close icon;
        // otherwise a grey skip icon.
        if (settings.awayPoints) {
            binding.wrong.setBackgroundTintList(context?.getColorStateList(R.color.red))
            binding.wrong.setImageResource(R.drawable.ic_close)
        } else {
            binding.wrong.setBackgroundTintList(context?.getColorStateList(R.color.grey_light))
            binding.wrong.setImageResource(R.drawable.ic_skip)
        }
        binding.scoreToWin.text = "/" + settings.scoreToWin
        binding.score.text = score.toString()
        binding.timer.max = settings.roundDuration.toInt()
        onTimerTick(settings.roundDuration)
        with(lifecycleScope) {
            launch{
                // Both calls run in order in one coroutine, so the top card takes the word at
                // wordIndex and the middle card the next one.
                animateCard(binding.topCardText, binding.topCardCounter)
                animateCard(binding.middleCardText, binding.middleCardCounter)}
        }
        binding.wrong.setOnClickListener {
            binding.motionLayout.transitionToState(R.id.pass_state)
        }
        binding.correct.setOnClickListener {
            binding.motionLayout.transitionToState(R.id.guess_state)
        }
        binding.pause.setOnClickListener {
            pauseGame()
        }
        binding.motionLayout.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // progress runs from 0 to 1, so the tint moves from white toward red for a pass or
                // green for a guess.
                when (endId) {
                    R.id.pass_state -> {
                        binding.topCard.setBackgroundTintList(
                            ColorStateList.valueOf(
                                blendColors(
                                    whiteColor,
                                    redColor,
                                    progress
                                ).value
                            )
                        )
                    }

                    R.id.guess_state -> {
                        binding.topCard.setBackgroundTintList(
                            ColorStateList.valueOf(
                                blendColors(
                                    whiteColor,
                                    greenColor,
                                    progress
                                ).value
                            )
                        )
                    }
                }
            }


            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // MotionLayout calls this while it draws a frame, and that frame sets the end state
                // again after the progress is reset below, so the next frame, jumping back to the
                // start, can report the same end state once more at progress 0. Only a card that
                // moved all the way counts, so one tap counts once.
                if (motionLayout.progress == 0F) return
                when (currentId) {
                    R.id.guess_state -> {
                        score++
                        game.roundWords[binding.topCardText.text.toString()] = true
                        advanceCards()
                    }
                    R.id.pass_state -> {
                        if (settings.awayPoints) {
                            // The score never drops below zero: 0 stays 0, 3 becomes 2.
                            score = maxOf(score - 1, 0)
                        }
                        game.roundWords[binding.topCardText.text.toString()] = false
                        advanceCards()
                    }
                }
                // The card just scored was the last word; the time and countdown are reset so the
                // next round starts full.
                if (timeUp) {
                    game.remainingTime = game.settings.roundDuration
                    game.countdown.reset()
                    findNavController().navigate(R.id.retroFragment, null, NavAnimations.slideFromRight)
                }
                // Returns the card to its start state with a white tint, ready for the next tap.
                motionLayout.progress = 0F
                binding.topCard.setBackgroundTintList(
                    ColorStateList.valueOf( whiteColor.value)
                )

                binding.score.text = score.toString()
            }
        })
    }

    /**
     * For a 60 000 ms round with 15 000 ms left, the counter shows 15 and the indicator is three
     * quarters of the way from green to red; 45 999 ms shows 45 because of integer division.
     */
    private fun onTimerTick(ms: Long) {
        binding.timer.setProgress(ms.toInt())
        binding.timerCounter.text = (ms / 1000).toString()
        binding.timer.setIndicatorColor(
            blendColors(
                greenColor,
                redColor,
                1.0 - ms.toInt() / settings.roundDuration.toDouble()
            ).value
        )
    }

    /**
     * The round does not end here; the next completed card ends it.
     */
    private fun onTimerEnd() {
        timeUp = true
        binding.timerCounter.setText(requireContext().getString(R.string.last_word))
    }

    private fun advanceCards() {
        binding.topCardText.setText(binding.middleCardText.text)
        binding.topCardCounter.setText(binding.middleCardCounter.text)
        lifecycleScope.launch {
            NextWordCoroutine()
        }
    }

    suspend fun animateCard(
        text: MaterialTextView,
        counter: MaterialTextView
    ) {
        // Shows the word at wordIndex with its 1-based number and moves the index on, wrapping to
        // 0 after the last word, so with 10 words index 9 shows 10 and resets to 0.
        return withContext(Dispatchers.Main) {
            // Runs on Main because it writes to views.
            val index = game.wordIndex
            text.text = game.shuffledWords[index]
            counter.text = (index + 1).toString()
            game.wordIndex =
                if (index >= game.shuffledWords.lastIndex) 0 else index + 1
        }
    }

    private fun pauseGame() {
        // rewind the word index by two, wrapping around the list
        game.wordIndex = when (game.wordIndex) {
            // Steps back over the two words animateCard last took, so the next onViewCreated loads
            // them again; with 10 words, 0 becomes 8, 1 becomes 9, 5 becomes 3.
            0 -> game.shuffledWords.lastIndex -1
            1 -> game.shuffledWords.lastIndex
            else -> game.wordIndex - 2
        }
        with(game.countdown) {
            // Saved so the controller that onCreate builds resumes from the time left.
            game.remainingTime = remainingMillis
            // state 3: running, state 2: paused
            if (state == 3) {
                // Only a running timer is cancelled and marked paused; a second call leaves state
                // 2 as it is.
                state = 2
                timer?.cancel()
            }
        }
        findNavController().navigate(R.id.pauseFragment, null)
    }
}
