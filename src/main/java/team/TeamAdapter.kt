/*
 * Binds one row per team, loading photos with Glide and routing row and delete taps to callbacks
 * passed in at construction and kept by each holder. The delete button sits on a circle around the
 * photo, so binding waits for a measured photo width.
 */
package team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import game.Team
import ru.ralbelor.alias.R
import ru.ralbelor.alias.databinding.RowTeamBinding

class TeamAdapter(private val onItemClick: (Team) -> Unit, private val onDeleteClick: (Team) -> Unit) : RecyclerView.Adapter<TeamAdapter.TeamViewHolder>() {
    /**
     * Read directly by binding and item count; the adapter never calls notify itself, so changes
     * appear only after the owner notifies it.
     */
    var teams = mutableListOf<Team>()

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val team: Team = teams[position]

        holder.itemBinding.name.text = team.name
        // Listeners are reset on every bind so a recycled holder reports the team now at this
        // position.
        holder.itemBinding.root.setOnClickListener {
            holder.onItemClickListener(team)
        }
        holder.itemBinding.delete.setOnClickListener {
            holder.onDeleteClickListener(team)
        }
        holder.itemBinding.photo.clipToOutline = true

        // A team with id 0 gets no delete button and shows the ic_add drawable instead of a photo.
        holder.itemBinding.delete.visibility = if (team.id == 0) View.GONE else View.VISIBLE

        // Circle radius is half the photo width, e.g. a 96 px photo puts the delete button 48 px
        // from its centre; before layout the width is still 0.
        if (holder.itemBinding.photo.isLaidOut && !holder.itemBinding.photo.isLayoutRequested) {
            holder.itemBinding.delete.layoutParams = (holder.itemBinding.delete.layoutParams as ConstraintLayout.LayoutParams).apply {
                circleRadius = (holder.itemBinding.photo.width / 2)
            }
        } else {
            holder.itemBinding.photo.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    holder.itemBinding.delete.layoutParams = (holder.itemBinding.delete.layoutParams as ConstraintLayout.LayoutParams).apply {
                        circleRadius = (holder.itemBinding.photo.width / 2)
                    }
                    // One-shot: removing itself keeps recycled views from piling up listeners.
                    v?.removeOnLayoutChangeListener(this)
                }
            })
        }

        val request = if (team.id == 0) {
            Glide.with(holder.itemBinding.root.context)
                .load(R.drawable.ic_add)
                .error(R.drawable.bg_team)
                .circleCrop()
        } else {
            Glide.with(holder.itemBinding.root.context)
                .load(team.photo)
                .error(R.drawable.bg_team_photo)
                .centerInside()
        }
        request.into(holder.itemBinding.photo)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_team, parent, false)
        return TeamViewHolder(RowTeamBinding.bind(view), onItemClick, onDeleteClick)
    }

    override fun getItemCount() = teams.size

    class TeamViewHolder(
        val itemBinding: RowTeamBinding,
        val onItemClickListener: (Team) -> Unit,
        val onDeleteClickListener: (Team) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
