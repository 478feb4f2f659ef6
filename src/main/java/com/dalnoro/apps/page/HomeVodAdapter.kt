/*
 * Shows thumbnail images in a grid, loaded with Glide behind a spinning placeholder, and preloads
 * the images two rows ahead of the scroll direction. setDataList turns a VodModel into full URLs,
 * and binding a row start compares its position with keepIndex to work out which way the grid is
 * scrolling. setImageSize should be called before setDataList, because the scaled request sizes,
 * the column count and the placeholder's look all come from it; until then the sizes stay at zero.
 */
package com.dalnoro.apps.page

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.dalnoro.apps.R
import com.dalnoro.apps.data.model.VodModel
import com.bumptech.glide.Glide
import java.util.stream.Collectors

class HomeVodAdapter(private val context: Context) : RecyclerView.Adapter<HomeVodAdapter.ViewHolder>() {
    /**
     * Request sizes already divided by dpRate; zero until setImageSize runs.
     */
    private var imageWidthPixels: Int = 0
    private var imageHeightPixels: Int = 0

    private var dataList: List<String> = emptyList()

    private var gridCount = 3

    /**
     * A single drawable is shared as the placeholder for every item, so styling it in setImageSize
     * changes all of them.
     */
    private val circularProgressDrawable = CircularProgressDrawable(context)

    // Scale factor for image sizes, never below 1
    private val dpRate: Float =
            (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT / 2.0F)
                    .let {
                        // Example: 480 dpi / 160 / 2 gives 1.5, while 240 dpi gives 0.75, which is
                        // clamped to 1 so images are never requested larger than their laid-out
                        // size.
                        if (it < 1.0F)
                            return@let 1.0F
                        else
                            return@let it
                    }

    enum class GridDirection {
        NONE,
        UP,
        DOWN
    }

    /**
     * Position of the last bound row start; it is only updated on row-start positions.
     */
    var keepIndex: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_vod_image, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide
                .with(context)
                .load(dataList[position])
                .placeholder(circularProgressDrawable)
                .centerCrop()
                .override(imageWidthPixels, imageHeightPixels)
                .into(holder.image)

        // Detect scroll direction from the first item of each grid row
        var direction = GridDirection.NONE
        // With gridCount 3, binding position 9 after keepIndex 6 gives DOWN, and keepIndex becomes
        // 9; binding the same row start again gives NONE.
        if (position % gridCount == 0) {
            if (position > keepIndex)
                direction = GridDirection.DOWN
            else if (position < keepIndex)
                direction = GridDirection.UP
            keepIndex = position
        }

        // Preload two rows ahead in the scroll direction
        val predictCount = gridCount * 2

        when (direction) {
            GridDirection.UP -> {
                // Bound positions are always below dataList.size, so this check always passes
                // here.
                if (position <= dataList.size)
                    // Example: position 3 with 3 columns preloads items 0 to 2; the start is
                    // clamped at 0.
                    preload((position - predictCount).let { if (it < 0) 0 else it }, position)
            }
            GridDirection.DOWN -> {
                if (position <= dataList.size)
                    // Example: 10 items, position 6 and 3 columns: the end of 12 is clamped to 10,
                    // so items 6 to 9 are preloaded, including the row just bound.
                    preload(position, (position + predictCount).let { if (it > dataList.size) dataList.size else it })
            }
            GridDirection.NONE -> return
        }
    }

    private fun preload(start: Int, end: Int) {
        // The callers' clamping keeps start at or below end and both within the list, which
        // subList requires.
        val subList = dataList.subList(start, end)
        subList.forEach {
            preload(context, it)
        }
    }

    private fun preload(context: Context, url: String) {
        Glide
                .with(context)
                .load(url)
                .placeholder(circularProgressDrawable)
                .preload(imageWidthPixels, imageHeightPixels)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_vod)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setImageSize(widthPixels: Int, heightPixels: Int, gridCount: Int) {
        // Example: width 360 with dpRate 1.5 gives a 240 pixel request.
        imageWidthPixels = (widthPixels / dpRate).toInt()
        imageHeightPixels = (heightPixels / dpRate).toInt()
        this.gridCount = gridCount

        // The spinner scales with the image: a width of 240 gives a stroke of 8 and a radius of
        // 24.
        circularProgressDrawable.setStrokeWidth(imageWidthPixels / 30.0F)
        circularProgressDrawable.centerRadius = imageWidthPixels / 10.0F
        circularProgressDrawable.colorFilter = PorterDuffColorFilter(context.resources.getColor(R.color.selected_background, null), PorterDuff.Mode.SRC_IN)
        circularProgressDrawable.start()
    }

    fun setDataList(vodModel: VodModel) {
        // Each URL is the base URL string, a slash, and the item's thumbnail path.
        dataList = vodModel.vodLibraryList.stream().map { "${context.getString(R.string.fileBaseURL)}/${it.thumHeightImgUploadFileUrl}" }.collect(Collectors.toList())
        notifyDataSetChanged()
    }
}
