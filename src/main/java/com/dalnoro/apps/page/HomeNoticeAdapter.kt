/*
 * Binds home-screen notice rows from a list of NoticeHomeModel and picks each notice's title in
 * the language set through setLang. Tapping a row opens NoticeDetailPageActivity for that notice.
 * setDataList replaces the whole list and redraws every row. A language change takes effect only
 * for rows bound after it is set.
 */
package com.dalnoro.apps.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.R
import com.dalnoro.apps.data.model.NoticeHomeModel
import com.dalnoro.apps.databinding.ItemHomeNoticeBinding
import java.util.Locale

class HomeNoticeAdapter(
    val activity: Activity,
    val context: Context,) : RecyclerView.Adapter<HomeNoticeAdapter.ViewHolder>() {

    private var dataList: List<NoticeHomeModel> = emptyList()
    /**
     * Language code compared with each entry's lang; it defaults to English's code.
     */
    private var lang: String = Locale.ENGLISH.language

    inner class ViewHolder(val binding: ItemHomeNoticeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(model: NoticeHomeModel) {
            binding.model = model

            // Uses the first entry whose lang matches. If none matches, the title stays empty, so a
            // recycled row shows no title of the notice it held before.
            binding.title = null
            for (boardLang in model.noticeBoardLangList) {
                if (boardLang.lang == lang) {
                    binding.title = boardLang.title
                    break
                }
            }

            // The flag is set when majorYn is "Y" in either case, e.g. "y" also counts.
            binding.isMajor = model.majorYn.uppercase(Locale.ROOT) == "Y"

            // A new listener is set on every bind, so a recycled row opens the notice it now
            // shows.
            itemView.setOnClickListener {
                val intent = Intent(context, NoticeDetailPageActivity::class.java)
                intent.putExtra("nbIdx", model.nbIdx)
                context.startActivity(intent)
                // Slide animation for the new screen, applied right after starting it.
                activity.overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemHomeNoticeBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_home_notice,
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

    fun setLang(lang: String) {
        // Blank input falls back to English. Rows already bound keep their title until they are
        // bound again, since nothing is notified here.
        if (lang.isNullOrBlank()) {
            this.lang = Locale.ENGLISH.language
        }
        else{
            this.lang = lang
        }
    }

    fun setDataList(dataList: List<NoticeHomeModel>) {
        this.dataList = dataList
        // Redraws all rows. The given list is kept by reference, not copied.
        notifyDataSetChanged()
    }
}
