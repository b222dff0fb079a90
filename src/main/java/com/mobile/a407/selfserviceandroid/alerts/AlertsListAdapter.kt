/*
 * Binds alert objects into RecyclerView rows, and EventModelManager reads every shown value out of
 * each alert. onBindViewHolder stores the row position in the view's tag. The click listener, set
 * once in onCreateViewHolder, reads that tag to report the position. bind picks the title text and
 * colour from the event type and closure flags, and shows date and time only for type 1. For every
 * alert it sets the icon, description, updated time and direction.
 */
package com.mobile.a407.selfserviceandroid.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.model.EventModelManager
import com.mobile.a407.selfserviceandroid.util.Util

/**
 * hideDividerLine hides each row's horizontal line; listener receives the adapter position of the
 * tapped row.
 */
class AlertsListAdapter(private val alerts: List<Any>,
                        private var hideDividerLine:Boolean = false,
                        private val listener: (Int) -> Unit) : RecyclerView.Adapter<AlertsListAdapter.AlertViewHolder>()  {

    override fun getItemCount(): Int = alerts.size

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.bind(alerts[position])
        // The tag is rewritten on every bind, so a recycled view reports the position it now
        // shows, not the one it was created for.
        holder.itemView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.alert_list_item, parent, false).also {
            it.setOnClickListener {
                // The cast relies on onBindViewHolder having set the tag before the row can be
                // tapped.
                listener.invoke(it.tag as Int)
            }

            // Applied once per inflated view; recycled rows keep it without redoing the lookup.
            if(hideDividerLine) {
                val dividerLineView = it.findViewById<View>(R.id.horizontal_line)
                dividerLineView.visibility = View.GONE
            }
        }
        return AlertViewHolder(view)
    }

    /**
     * Looks up each child view once per created row, so bind only assigns values.
     */
    class AlertViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        private val alertIcon = itemView.findViewById<ImageView>(R.id.alert_image_icon)
        private val alertPopupTitle = itemView.findViewById<TextView>(R.id.alert_popup_title)
        private val alertDate = itemView.findViewById<TextView>(R.id.alert_text_date)
        private val alertTime = itemView.findViewById<TextView>(R.id.alert_text_time)
        private val alertDescription = itemView.findViewById<TextView>(R.id.alert_text_description)
        private val alertIconDirection = itemView.findViewById<ImageView>(R.id.alert_icon_direction)
        private val alertUpdatedTime = itemView.findViewById<TextView>(R.id.alert_text_updated)

        companion object {
            private const val ALERT_TYPE_COLLISION ="COLLISION"
        }

        /**
         * Only "EB" and "WB" have icons; null, empty or any other value hides the icon.
         */
        private fun updateAlertIconDirection(direction: String?) {
            if (direction.isNullOrEmpty()) {
                alertIconDirection.visibility = View.GONE
                return
            }

            if (direction == "EB") {
                alertIconDirection.visibility = View.VISIBLE
                alertIconDirection.setImageResource(R.drawable.icon_direction_eb)

            } else if (direction == "WB") {
                alertIconDirection.visibility = View.VISIBLE
                alertIconDirection.setImageResource(R.drawable.icon_direction_wb)
            } else {
                alertIconDirection.visibility = View.GONE
            }

        }

        /**
         * Used only for type 1, where the title, date and time are all visible and share one
         * colour.
         */
        private fun updatePlannedAlertTextColor(@ColorRes color:Int) {
            val textColor = ContextCompat.getColor(itemView.context, color)

            alertPopupTitle.setTextColor(textColor)
            alertDate.setTextColor(textColor)
            alertTime.setTextColor(textColor)
        }

        fun bind(event: Any) {
            val alert = EventModelManager.INSTANCE
            // Type 2 hides date and time and colours only the title: red with the closure type
            // text for a full closure, yellow otherwise.
            if(alert.eventType(event) == 2) {
                alertDate.visibility = View.GONE
                alertTime.visibility = View.GONE
                val alertTitle = if (alert.isFullClosure(event)) {
                    val color = ContextCompat.getColor(itemView.context, R.color.brandRed)
                    alertPopupTitle.setTextColor(color)
                    alert.getClosureType(event)
                } else if (alert.isPartialClosure(event)) {
                    val color = ContextCompat.getColor(itemView.context, R.color.brandYellow)
                    alertPopupTitle.setTextColor(color)
                    // Example: a partial closure of type COLLISION gets
                    // partial_closure_due_to_collision, and any other partial closure gets
                    // partial_closure.
                    if (alert.isType(event, ALERT_TYPE_COLLISION)) {
                        itemView.context.getString(R.string.partial_closure_due_to_collision)
                    } else {
                        itemView.context.getString(R.string.partial_closure)
                    }
                } else {
                    // Neither full nor partial closure falls back to the collision string.
                    val color = ContextCompat.getColor(itemView.context, R.color.brandYellow)
                    alertPopupTitle.setTextColor(color)
                    itemView.context.getString(R.string.collision)
                }

                alertPopupTitle.text = alertTitle
            }
            else if(alert.eventType(event) == 1) {
                alertDate.text = alert.scheduledDateRangeString(event)
                alertTime.text = alert.scheduledTimeRangeString(event)

                alertDate.visibility = View.VISIBLE
                alertTime.visibility = View.VISIBLE

                val alertTitle = if(alert.isFullClosure(event)) {
                    updatePlannedAlertTextColor(R.color.brandRed)
                    alert.getClosureType(event)
                } else if(alert.isPartialClosure(event)) {
                    updatePlannedAlertTextColor(R.color.brandYellow)
                    itemView.context.getString(R.string.partial_closure_due_to_roadwork)
                } else {
                    updatePlannedAlertTextColor(R.color.brandYellow)
                    itemView.context.getString(R.string.road_work)
                }

                alertPopupTitle.text = alertTitle
            }

            // These run for every event type, outside both branches.
            alertIcon.setImageResource(alert.iconImageResource(event))
            alertDescription.text = alert.getTextMessage(event)
            alertUpdatedTime.text = Util.timeAgoStringFromDate(alert.revisionCreateDate(event))

            updateAlertIconDirection(alert.getDirection(event))
        }
    }

}
