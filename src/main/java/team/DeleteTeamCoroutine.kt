package team

import android.net.Uri
import androidx.core.net.toFile
import game.Team

suspend fun TeamViewModel.DeleteTeamCoroutine(team: Team) {
    // Default teams keep their photo file; other teams' photos (if any) are deleted before the row.
    if (!team.isDefault && team.photo.isNotEmpty()) {
        val photo = Uri.parse(team.photo)
        val photoFile = photo.toFile()
        photoFile.delete()
    }

    repository.teamDao.delete(team)
}
