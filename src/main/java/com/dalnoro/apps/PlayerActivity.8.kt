package com.dalnoro.apps

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dalnoro.apps.chat.ChatMessageListener
import com.dalnoro.apps.chat.ChatRvAdapter
import com.bumptech.glide.Glide
import com.lantalia.media.MediaPlayer
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.cos
import kotlin.math.sin

class PlayerActivity : TokenActivity(),
    ChatMessageListener {

    private var pipRatio = Rational(16, 9)
    private lateinit var layout : ConstraintLayout
    private lateinit var playerFrame : ConstraintLayout
    private lateinit var watermarkText: ConstraintLayout
    private var videoWidth = 0
    private var videoHeight = 0
    private lateinit var playerControls: PlayerControls
    private lateinit var chatRv: RecyclerView
    private lateinit var chatRvFullscreen: RecyclerView
    private lateinit var player: MediaPlayer
    private var pipDone = false
    private var popupIsOpend = false


    fun heartEffect(view: View) {
        val scaleUpX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.1f)
        val scaleDownX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f)
        val scaleUpY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.1f)
        val scaleDownY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f)
        val scaleUp = AnimatorSet()
        val scaleDown = AnimatorSet()
        val scaleDownUp = AnimatorSet()
        scaleUp.playTogether(scaleUpX, scaleUpY)
        scaleDown.playTogether(scaleDownX, scaleDownY)
        scaleDownUp.playSequentially(scaleUp, scaleDown)
        // Sets 80 ms on each child animation, so the press pulse runs about 160 ms: scale up to
        // 1.1, then back to 1.0.
        scaleDownUp.duration = 80
        scaleDownUp.start()

        val imgList = ArrayList<Drawable>()
        imgList.add(getDrawable(R.drawable.ic_heart_effect_1)!!)
        imgList.add(getDrawable(R.drawable.ic_heart_effect_2)!!)
        imgList.add(getDrawable(R.drawable.ic_heart_effect_3)!!)
        val colorList = ArrayList<Int>()
        colorList.add(Color.parseColor("#6089F6"))
        colorList.add(Color.parseColor("#EB3964"))
        colorList.add(Color.parseColor("#FAF299"))
        colorList.add(Color.parseColor("#78FA9C"))

        // 繪圖物件
        val maxScatterRadius = 220
        val heartDrawableSize = 45f
        // Keeps the burst origin at least two heart sizes (90px) from each edge: on a 1080px wide
        // layout startX falls between 90 and 990.
        val startX = (Math.random() * (layout.width-heartDrawableSize*4) + heartDrawableSize * 2f).toFloat()
        val startY: Float
        if (playerControls.isFullScreen) {
            startY = (Math.random() * (layout.height-heartDrawableSize*4) + heartDrawableSize * 2f).toFloat()
        }
        else {
            val playerFrameHeight = playerFrame.height
            // Outside fullscreen, the origin is kept below the player frame, in the area under the
            // video, with the same 90px margin.
            startY = (playerFrameHeight + Math.random() * (layout.height-heartDrawableSize*4 - playerFrameHeight) +
                    heartDrawableSize * 2f).toFloat()
        }

        // xy 偏移量
        for (j in 0 until Math.floor(Math.random() * 9 + 6).toInt()) {
            val heartDrawable = ImageView(this)
            val index = Math.floor(Math.random() * 3).toInt()
            val index2 = Math.floor(Math.random() * 4).toInt()
            // The angle is drawn from 0 to 360 but passed to cos and sin as radians; any value
            // still gives a point on the circle, so the scatter stays uniform in direction.
            val degree = Math.random() * 360
            // The +10 keeps every heart at least 10px from the origin, so no heart stays on top of
            // the starting point.
            val distance = (maxScatterRadius * Math.random()).toFloat() + 10

            val offsetX = (distance * cos(degree)).toFloat()
            val offsetY = (distance * sin(degree)).toFloat()
            val ramdomRotationDegree = (Math.random() * 360).toFloat()
            val params = LinearLayout.LayoutParams(101, 101)
            heartDrawable.layoutParams = params
            heartDrawable.x = startX
            heartDrawable.y = startY
            heartDrawable.setImageDrawable(imgList[index])
            heartDrawable.rotation = ramdomRotationDegree
            heartDrawable.setColorFilter(colorList[index2], PorterDuff.Mode.SRC_IN)
            heartDrawable.animate().x(startX + offsetX).y(startY + offsetY).scaleX(0f).scaleY(0f)
                .setInterpolator(DecelerateInterpolator()).setDuration(500)
                .withEndAction { layout.removeView(heartDrawable) }
            layout.addView(heartDrawable)
        }

        // circle effect
        val blurDrawable = ImageView(this)
        blurDrawable.setImageDrawable(getDrawable(R.drawable.ic_heart_effect_circle))
        val paprams = LinearLayout.LayoutParams(141, 141)
        blurDrawable.layoutParams = paprams
        // Shifts the 141px circle by 30px so it roughly centers on the 101px heart burst.
        blurDrawable.x = startX - 30
        blurDrawable.y = startY - 30
        blurDrawable.animate().scaleX(1.8f).scaleY(1.8f).alpha(0f)
            .setInterpolator(DecelerateInterpolator()).setDuration(500)
            .withEndAction { layout.removeView(blurDrawable) }
        layout.addView(blurDrawable)
    }

    fun chatScrollToEnd() {
        // Without a chat connection the lists are left untouched.
        if(!isChatConnection()) {
            return
        }
        else {
            // With an empty adapter this passes -1.
            chatRv.scrollToPosition((chatRv.adapter as ChatRvAdapter).itemCount-1)
            chatRvFullscreen.scrollToPosition((chatRvFullscreen.adapter as ChatRvAdapter).itemCount-1)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (isInPictureInPictureMode) {
            pipDone = true
            playerControls.hideBottomDialog()
            if(playerControls.playAsset.multiIsPlaying) playerControls.deleteThumbnails()
            val arl = playerFrame.layoutParams as ConstraintLayout.LayoutParams
            // Sizes the player frame to the same ratio as the PiP window, so the video fills it
            // without letterboxing.
            arl.dimensionRatio = "${pipRatio.numerator}:${pipRatio.denominator}"
            playerFrame.layoutParams = arl
            playerControls.controlsFrame.visibility = View.GONE
            chatRvFullscreen.visibility = View.GONE
            watermarkText.visibility = View.INVISIBLE
            subtitleView.textSize = 10f
            val margin10 = subtitleView.layoutParams as MarginLayoutParams
            margin10.bottomMargin = 10
            subtitleView.layoutParams = margin10
        }
        else {
            // Returns to portrait after PiP, because minimize cleared the orientation lock to let
            // the PiP window follow the video's shape.
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            val arl = playerFrame.layoutParams as ConstraintLayout.LayoutParams
            arl.dimensionRatio = "16:9"
            playerFrame.layoutParams = arl
            playerControls.controlsFrame.visibility = View.VISIBLE
            subtitleView.textSize = 16f
            chatScrollToEnd()
            //從pip恢復後，如果播放器為背景，release
            if(lifecycle.currentState == Lifecycle.State.CREATED) {
                player.release()
                finish()
            }
        }
    }

    /** ^^^^^^^^^^^^^^^^^^^^^^^  畫中畫 Picture In Picture ^^^^^^^^^^^^^^^^^^^^^^^ **/
    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            minimize()
        }
    }

    /** ^^^^^^^^^^^^^^^^^^^^^^^  畫中畫 Picture In Picture ^^^^^^^^^^^^^^^^^^^^^^^ **/


    private fun minimize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // Entering PiP is skipped while a popup is open; it is also skipped when playback is
        // paused, so only a playing video is minimized.
        if(popupIsOpend) return
        try {
            if(!playerControls.isPaused) {
                if(playerControls.isFullScreen) {
                    // 如果在全螢幕 縮小時先變回非全螢幕
                    playerControls.cancelFullscreen()
                }
                requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                // Rational(videoWidth, videoHeight) with both still 0 gives 0/0, whose ratio is
                // NaN; NaN passes neither comparison below and reaches setAspectRatio as is.
                pipRatio = Rational(videoWidth, videoHeight)
                // Clamps the ratio to the range 0.45 to 2.39, since enterPictureInPictureMode
                // throws IllegalArgumentException outside roughly 1:2.39 to 2.39:1. Example:
                // 3840x1080 gives 3.56, so 239:100 is used instead; 720x1600 gives 0.45 and is
                // kept.
                if (pipRatio.numerator.toDouble()/pipRatio.denominator > 2.39) pipRatio = Rational(239, 100)
                else if (pipRatio.numerator.toDouble()/pipRatio.denominator < 0.45) pipRatio = Rational(9, 20)
                enterPictureInPictureMode(PictureInPictureParams.Builder()
                    .setAspectRatio(pipRatio).build())
            }
        } catch (e: IllegalStateException) {
        }
    }

    // stickerRV adapter
    inner class StickerRvAdapter(val context: Context, private val stickerData: JSONArray, private val onClickCallback: ((Int) -> Unit)? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val stickerImg: ImageView = itemView.findViewById(R.id.sticker_img)
            fun bind(item: JSONObject, index: Int, onClickCallback: ((Int) -> Unit)? = null) {
                // Prefers img_upload_file_url; getString throws JSONException if the item has
                // neither key.
                if(item.has("img_upload_file_url")) {
                    Glide.with(context).load("${getString(R.string.fileBaseURL)}/${item.getString("img_upload_file_url")}")
                        .into(stickerImg)
                }
                else {
                    Glide.with(context).load("${getString(R.string.fileBaseURL)}/${item.getString("display_upload_file_url")}")
                        .into(stickerImg)
                }
                // Without a callback no listener is set, so a recycled view may keep an earlier
                // click listener.
                if(onClickCallback!=null){
                    itemView.setOnClickListener{
                        onClickCallback.invoke(index)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(context).inflate(R.layout.sticker_list_item, parent, false)
            return Holder(v)
        }

        /**
         * A new Holder is built around the recycled itemView on every bind, so the stickerImg
         * lookup runs again each time.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) { Holder(holder.itemView).bind(stickerData.getJSONObject(index), index, onClickCallback) }

        override fun getItemCount(): Int = stickerData.length()
    }

}
