/*
 * Lists the user's concert tickets and, at bind time, checks each one against server-adjusted time
 * to label it as expired, preparing, archive or ticket and to decide what a tap does. Locked
 * entries, either expired or not yet open, launch a popup activity with a message key through an
 * Activity Result launcher. The others open the archive page or the concert detail page with the
 * ticket's ciIdx. The adapter must be built with a MyBeyondPageActivity as its context, because it
 * registers the launcher on it and casts to it for the transition.
 */
package com.dalnoro.apps.page

import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.AppApplication
import com.dalnoro.apps.PopupActivity
import com.dalnoro.apps.R
import com.dalnoro.apps.common.ConcertStateUtil
import com.dalnoro.apps.common.CountDownUtil
import com.dalnoro.apps.common.extension.formatDateTime
import com.dalnoro.apps.data.model.TicketModel
import com.dalnoro.apps.data.model.UserTicketListModel
import com.dalnoro.apps.databinding.ItemTicketBinding
import com.dalnoro.apps.service.TimeService
import java.util.Locale

class MyBeyondTicketViewAdapter(val context: Context) :
    RecyclerView.Adapter<MyBeyondTicketViewAdapter.ViewHolder>() {

    private var dataList: MutableList<UserTicketListModel> = mutableListOf()
    /**
     * Registered when the adapter is constructed, which the Activity Result API only allows before
     * the activity is started; the popup's result is ignored.
     */
    private var alertResult = (context as MyBeyondPageActivity).registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    /**
     * Read once when the adapter is built, falling back to the device language, so a later change
     * is not seen by this adapter.
     */
    private var contextLang = AppApplication.sharedPreference.getLocaleSharedString(
        "lang",
        Locale.getDefault().language
    )

    inner class ViewHolder(val binding: ItemTicketBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // These flags live on the holder and are overwritten on every bind, so the click listener
        // set in that bind reads the values of the model the holder shows.
        private var isExpired: Boolean = false
        private var isPrepared: Boolean = false
        private var isUnOpen: Boolean = false

        fun onBind(model: UserTicketListModel) {
            binding.model = model
            val concertState = ConcertStateUtil.getConcertState(
                model.contents.startDt,
                model.contents.endDt,
                TimeService.shared.differenceBetweenDeviceAndServer
            )
            // 4가 end
            isExpired = concertState > 3

             /**
                     Ticket type 중 Archive Start가 오늘부터 D 시전 까지 중이면 "PREPARING" UI
             **/
            isPrepared = CountDownUtil.calculate(
                model.contents.startDt,
                TimeService.shared.differenceBetweenDeviceAndServer
            ) > 0

            // A null open date is passed to the countdown as an empty string; the result sets
            // isUnOpen, which locks a ticket on tap even after its start time has passed.
            var openDt = model.contents.openDt
            if (openDt == null) {
                openDt = ""
            }
            isUnOpen = CountDownUtil.calculate(
                openDt,
                TimeService.shared.differenceBetweenDeviceAndServer
            ) > 0

            var isArchive = "ARCHIVE".equals(model.contents.contentsCharacterCd, true)

            // Expired wins over every other label; otherwise archive content shows PREPARING while
            // its start is still ahead, and other content shows PREPARING while its open date is
            // ahead.
            if (isExpired) {
                val matrix = ColorMatrix()
                // Zero saturation renders the thumbnail in grey scale.
                matrix.setSaturation(0f)
                binding.ivThumWidthImg.colorFilter = ColorMatrixColorFilter(matrix)

                binding.contentsCharaterCd.text = "EXPIRED"
                binding.contentsCharaterCd.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_expired_label)
            } else {
                // Cleared explicitly because a recycled holder may still carry the grey filter of
                // an expired ticket.
                binding.ivThumWidthImg.colorFilter = null

                if ("ARCHIVE".equals(model.contents.contentsCharacterCd, true)) {
                    binding.contentsCharaterCd.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_archive_label)
                    binding.contentsCharaterCd.text = if (isPrepared) "PREPARING" else "ARCHIVE"
                } else {
                    binding.contentsCharaterCd.text = if (isUnOpen) "PREPARING" else "TICKET"
                    binding.contentsCharaterCd.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_ticket_label)
                }
            }

            binding.tvUseDt.text = ""
            // Archive entries show the start and end on two lines, with the time zone tag removed
            // from the start only; other entries show just the start.
            binding.tvUseDt.text = if (isArchive) {
                "${
                    model.contents.startDt.formatDateTime(contextLang)
                        .replace("(KST)", "")
                } ~\n${
                    model.contents.endDt.formatDateTime(
                        contextLang
                    )
                }"
            } else {
                model.contents.startDt.formatDateTime(
                    contextLang
                )
            }
            // Pushed to the layout's binding variables so the item layout can react to the same
            // states.
            binding.isExpired = isExpired
            binding.isUnOpen = isUnOpen
            itemView.setOnClickListener {
                if (isExpired || isUnOpen) {
                    val intent = Intent(context, PopupActivity::class.java)
                    var text = ""

                    // Expired takes precedence over not yet open when choosing the message key,
                    // and expired archive content gets its own key.
                    if (isExpired) {
                        text = if ("ARCHIVE".equals(model.contents.contentsCharacterCd, true)) {
                            "message.archive.label.enter.ended"
                        } else {
                            "message.mybeyond.msg.content.expired"
                        }
                    } else {
                        text = "message.mybeyond.ticket.prepare"
                    }
                    intent.putExtra("text", text)
                    intent.putExtra("alertCode", "sign")
                    alertResult.launch(intent)
                } else {
                    // Defaults to the concert detail page; only content whose type code matches
                    // ARCHIVE, ignoring case, goes to the archive page.
                    var activityClass: Class<*> = ConcertDetailPageActivityByLogged::class.java
                    if ("ARCHIVE".equals(model.contents.contentsCharacterCd, true)) {
                        activityClass = ArchivePageActivity::class.java
                    }
                    val intent =
                        Intent(context, activityClass)
                    intent.putExtra("ciIdx", model.ciIdx)
                    context.startActivity(intent)
                    (context as MyBeyondPageActivity).overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemTicketBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_ticket,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setDataList(ticketModel: TicketModel?) {
        // A new list replaces the old one; a null model, or a null or empty ticket list, leaves
        // the adapter empty.
        dataList = mutableListOf()
        if (ticketModel != null) {
            val ticketList = ticketModel.userTicketList
            if (!ticketList.isNullOrEmpty()) {
                dataList.addAll(ticketList)
            }
        }
        notifyDataSetChanged()
    }
}
