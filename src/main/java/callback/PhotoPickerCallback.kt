/*
 * Copies the picked image on the IO dispatcher into a new file under filesDir, then stores its
 * file Uri string in teamPhoto and has Glide draw it.
 */
package callback

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ralbelor.alias.R
import ru.ralbelor.alias.ui.team.TeamEditingDialog
import java.io.File

/**
 * Result of the team dialog's photo picker: copies the picked image into the app's files, so that
 * deleting the team can delete it, and shows it as the team's photo.
 */
class PhotoPickerCallback(private val dialog: TeamEditingDialog) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        // Nothing picked: the current photo stays.
        if (result == null) return
        val context = dialog.requireContext().applicationContext
        dialog.lifecycleScope.launch(dialog.coroutineErrorHandler) {
            val file = withContext(Dispatchers.IO) {
                // The current milliseconds in the name give each pick its own file, so an earlier
                // photo is not overwritten.
                val photoFile = File(context.filesDir, "team_photo_" + System.currentTimeMillis())
                // The !! throws when the resolver yields no stream; that failure skips the
                // teamPhoto update and goes to the coroutineErrorHandler given to launch.
                context.contentResolver.openInputStream(result)!!.use { input ->
                    photoFile.outputStream().use { input.copyTo(it) }
                }
                photoFile
            }
            dialog.teamPhoto = Uri.fromFile(file).toString()
            // Without a view binding, teamPhoto still changes but nothing is drawn.
            dialog.binding?.let {
                Glide.with(dialog).load(file).error(R.drawable.bg_team_photo).centerInside().into(it.photo)
            }
        }
    }
}
