/*
 * Linear interpolation of the red, green and blue channels, with no clamping of ratio.
 */
package colors

import game.Color
import kotlin.math.roundToInt

/**
 * Mixes two colours channel by channel: ratio 0 gives [from], ratio 1 gives [to].
 */
fun blendColors(from: Color, to: Color, ratio: Float): Color {
    // Example: red 0 to 255 at ratio 0.5 gives 127.5, which roundToInt makes 128.
    return Color(
        (from.red + (to.red - from.red) * ratio).roundToInt(),
        (from.green + (to.green - from.green) * ratio).roundToInt(),
        (from.blue + (to.blue - from.blue) * ratio).roundToInt()
    )
}

fun blendColors(from: Color, to: Color, ratio: Double): Color = blendColors(from, to, ratio.toFloat())
