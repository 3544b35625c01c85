/*
 * Handles the three buttons of the team editing dialog, each told apart by kind. Saving builds a
 * new Team from the dialog's name field and chosen photo, and passes it to the dialog's view model
 * before dismissing.
 */
package team;

import android.view.View;

import game.Team;
import ru.ralbelor.alias.ui.team.TeamEditingDialog;

/**
 * Kind 0 cancels the dialog, 1 saves the team (a new row for the add row's id 0, else a
 * replacement of the edited one) and 2 opens the photo picker.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final TeamEditingDialog dialog;
    public final int kind;

    public DialogClickListener(TeamEditingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 and 1 falls to the default branch, the photo picker.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                Team team = this.dialog.team;
                String photo = this.dialog.getTeamPhoto();
                // A kept photo keeps its win and lose pictures; a new one serves for all three.
                boolean samePhoto = photo.equals(team.photo);
                String name = this.dialog.getBinding().name.getText().toString();
                // id and isDefault are copied from the edited team. For example, with old photo
                // "a" and a newly picked "b", the team saved is Team(name, "b", "b", "b",
                // isDefault, id).
                this.dialog.getViewModel().insertTeam(new Team(name, photo, samePhoto ? team.photoIsWin : photo, samePhoto ? team.photoIsLose : photo, team.isDefault, team.id));
                this.dialog.dismiss();
                return;
            default:
                this.dialog.getPhotoPickerLauncher().launch("image/*");
        }
    }
}
