/*
 * Holds the team DAO and refuses a null one at construction.
 */
package app.data;

import dao.TeamDao;

import kotlin.jvm.internal.Intrinsics;

public final class TeamRepository {

    public final TeamDao teamDao;
    public TeamRepository(TeamDao teamDao){
        Intrinsics.checkNotNullParameter(teamDao, "teamDao");
        this.teamDao = teamDao;
    }
}
