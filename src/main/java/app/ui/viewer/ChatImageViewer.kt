package app.ui.viewer

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer
import app.rx.IgnoreErrorSingleObserver
import app.rx.ObserveOnMainTransformer
import app.touch.TouchController
import app.util.TimeFormats
import app.util.ViewUtils
import app.util.toDrawable
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.privimex.beloved.R
import com.privimex.beloved.core.image.viewer.ChatImageViewerDialogFragment
import com.privimex.beloved.databinding.LayoutSimpleLoadingBinding
import com.privimex.beloved.databinding.ViewChatImageViewerNavBinding
import java.io.File
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import viewercore.ImageViewRegistryContract
import viewercore.ItemViewCustomizer
import viewercore.OverlayCustomizer
import viewercore.Photo
import viewercore.PhotoDataProvider
import viewercore.PhotoLoader
import viewercore.ViewerCallback

/**
 * 聊天图片查看器的入口
 */
object ChatImageViewer {


    /**
     * 展示聊天图片查看器
     */
    fun show(
        context: Context,
        imageViewerData: ImageViewerData,
        owner: String,
        time: Long,
        viewModel: ImageViewerActionViewModel
    ) {
        TouchController(
            context,
            ImageLoader(),
            PhotoDataProvider(imageViewerData, listOf(imageViewerData)),
            ImageViewRegistry()
        )
            .apply {
                val callbacks = ChatViewerCallbacks(owner, time, viewModel)
                setDragCallback(callbacks)
                setPageCallback(callbacks)
                setItemCallback(callbacks)
                setScrollCallback(callbacks)
            }
        .attach()
    }

    private class ImageLoader : PhotoLoader {

        override fun loadImageView(
            view: ImageView,
            data: Photo,
            viewHolder: RecyclerView.ViewHolder
        ) {
            val imageViewerData = data as? ImageViewerData
            Timber.d("load ImageView, remoteUrl = %s", imageViewerData?.remoteUrl)
            Glide.with(view)
                .load(imageViewerData?.remoteUrl)
                .placeholder(imageViewerData?.thumbUri?.toDrawable())
                .into(view)
        }

        override fun loadSubsamplingView(
            subsamplingView: SubsamplingScaleImageView,
            data: Photo,
            viewHolder: RecyclerView.ViewHolder
        ) {
            val imageViewerData = data as? ImageViewerData
            val remoteUrl = imageViewerData?.remoteUrl
            Timber.d(
                "load subsamplingView, remoteUrl = %s, thumbUri = %s",
                remoteUrl, imageViewerData?.thumbUri
            )
            if (!remoteUrl.isNullOrEmpty()) {
                downloadImage(subsamplingView, remoteUrl)
                    .compose(ObserveOnMainTransformer())
                    .doOnSubscribe { ViewUtils.setAllVisibility(View.VISIBLE, findImageView(viewHolder)) }
                    .doFinally { ViewUtils.setAllVisibility(View.GONE, findImageView(viewHolder)) }
                    .doOnSuccess(ImageFileConsumer(subsamplingView))
                    .subscribe(IgnoreErrorSingleObserver<File>())
            } else {
                imageViewerData?.thumbUri?.let { subsamplingView.setImage(ImageSource.uri(it)) }
            }
        }

        private fun findImageView(holder: RecyclerView.ViewHolder): View {
            return holder.itemView.findViewById<View>(R.id.imageView)
        }

        /**
         * 下载图片
         */
        private fun downloadImage(
            subsamplingView: SubsamplingScaleImageView,
            remoteUrl: String
        ): Single<File> {
            return Single.create<File> { emitter: SingleEmitter<File> ->
                try {
                    val targetFuture =
                        Glide.with(subsamplingView.context)
                            .downloadOnly()
                            .load(remoteUrl)
                            .submit()
                    emitter.onSuccess(targetFuture.get())
                } catch (t: Throwable) {
                    emitter.onError(t)
                }
            }
        }

        private class ImageFileConsumer(private val view: SubsamplingScaleImageView) :
            Consumer<File> {
            override fun accept(file: File) {
                view.setImage(ImageSource.uri(Uri.fromFile(file)))
            }
        }
    }


    private class ImageViewRegistry : ImageViewRegistryContract {

        companion object {
            private val viewIdMap: MutableMap<ImageView?, Long?> =
                HashMap<ImageView?, Long?>()

            /**
             * Register a view with a specific ID.
             */
            fun register(id: Long, imageView: ImageView) {
                if (!imageView.isAttachedToWindow) {
                    return
                }
                imageView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        viewIdMap.remove(imageView)
                        imageView.removeOnAttachStateChangeListener(this)
                    }
                })
                viewIdMap[imageView] = id
            }

            /**
             * Find a view by its ID.
             */
            fun findViewFor(id: Long): ImageView? {
                var viewImage: ImageView? = null
                for (view in viewIdMap.keys) {
                    val curItemId = viewIdMap[view]
                    if (curItemId == null) {
                        continue
                    }
                    if (curItemId == id) {
                        viewImage = view
                        break
                    }
                }
                return viewImage
            }
        }

        override fun findImageView(id: Long): ImageView? {
            return findViewFor(id)
        }
    }

    private class ChatViewerCallbacks(
        val owner: String,
        val time: Long,
        // 动作viewModel
        private val viewModel: ImageViewerActionViewModel
    ) : ImageViewerDialogFragment.a_2(),
        ItemViewCustomizer, ViewerCallback, OverlayCustomizer {
        private var navBinding: ViewChatImageViewerNavBinding? = null
        private var dialogFragment: ChatImageViewerDialogFragment? = null

        override fun provideView2(parent: ViewGroup): View {
            Timber.d("111111111 provideView() called")
            navBinding = ViewChatImageViewerNavBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            navBinding!!.chatImageViewerNV.showTitleWithDesc(
                owner,
                TimeFormats.formatDayTimeUpper(time)
            )
            navBinding!!.chatImageViewerNV.setOnIconClickListener { viewModel.c() }
            return navBinding!!.getRoot()
        }

        override fun i(): ImageViewerDialogFragment {
            return ChatImageViewerDialogFragment().apply {
                dialogFragment = this
            }
        }

        override fun onRelease2(viewHolder: RecyclerView.ViewHolder, view: View) {
            Timber.d("111111111 onRelease() called +++++ ")
            if (viewHolder is SubsamplingViewHolder) {
                val imageView =
                    viewHolder.itemView.findViewById<View>(R.id.imageView)
                ViewUtils.setAllVisibility(View.GONE, imageView)
            }
            // 动态隐藏导航栏
            navBinding?.container?.animate()
                ?.setDuration(200)
                ?.alpha(0f)
                ?.start()
            dialogFragment?.dismissAllowingStateLoss()
        }

        override fun onSubsamplingAttached(position: Int, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is SubsamplingViewHolder) {
                showLoadingPlaceholder(viewHolder)
            }
        }

        private fun showLoadingPlaceholder(viewHolder: SubsamplingViewHolder) {
            val loadingBinding =
                LayoutSimpleLoadingBinding.inflate(LayoutInflater.from(viewHolder.c().getRoot().getContext()))
            viewHolder.c().getRoot().addView(loadingBinding.getRoot())
            val imageView =
                viewHolder.c().getRoot().findViewById<View>(R.id.imageView)
            ViewUtils.setAllVisibility(View.GONE, imageView)
        }
    }
}
