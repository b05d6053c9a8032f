/*
 * Opens a viewer dialog for one chat photo. It builds the viewer from an image loader, a data
 * provider whose only item is the given data, an ImageViewRegistry, and one callbacks object. When
 * the subsampling view is used, the loader shows the thumbnail, or downloads the full image to a
 * file through Glide and sets that file on the view. ImageViewRegistry keeps a static map from
 * views to ids so the viewer can find the view for a key. ChatViewerCallbacks keeps the bindings
 * it creates in provideView and build, and uses them again in onRelease.
 */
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
import com.github.iielse.imageviewer.ImageViewerBuilder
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
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback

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
        // The initial item and the only list item are the same data object, so the viewer has
        // exactly one page.
        ImageViewerBuilder(
            context,
            ImageLoader(),
            SimpleDataProvider(imageViewerData, listOf(imageViewerData)),
            ImageViewRegistry()
        )
            .apply {
                // One object fills all four roles, so the nav binding made in provideView and the
                // fragment made in build are both available to onRelease.
                val callbacks = ChatViewerCallbacks(owner, time, viewModel)
                setViewerFactory(callbacks)
                setViewerCallback(callbacks)
                setVHCustomizer(callbacks)
                setOverlayCustomizer(callbacks)
            }
        .show()
    }

    private class ImageLoader : com.github.iielse.imageviewer.core.ImageLoader {

        override fun load(
            view: ImageView,
            data: Photo,
            viewHolder: RecyclerView.ViewHolder
        ) {
            // A Photo that is not ImageViewerData gives a null URL and a null placeholder here.
            val imageViewerData = data as? ImageViewerData
            Timber.d("load ImageView, remoteUrl = %s", imageViewerData?.remoteUrl)
            Glide.with(view)
                .load(imageViewerData?.remoteUrl)
                .placeholder(imageViewerData?.thumbUri?.toDrawable())
                .into(view)
        }

        override fun load(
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
            // A null or empty URL falls back to the thumbnail Uri. If the thumbnail is also null,
            // nothing is set on the view.
            if (!remoteUrl.isNullOrEmpty()) {
                // The imageView is shown on subscribe and hidden in doFinally, so it is hidden
                // again after either success or error. The file is set on the view only on
                // success, and errors go to IgnoreErrorSingleObserver.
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
            // targetFuture.get() blocks until Glide finishes the download. Any throwable,
            // including one from get, is sent to onError, so the Single fails instead of throwing.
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

        /**
         * Wraps the downloaded file as a file Uri, because the subsampling view loads images from
         * an ImageSource.
         */
        private class ImageFileConsumer(private val view: SubsamplingScaleImageView) :
            Consumer<File> {
            override fun accept(file: File) {
                view.setImage(ImageSource.uri(Uri.fromFile(file)))
            }
        }
    }


    class ImageViewRegistry : Transformer {

        companion object {
            /**
             * The map is keyed by view, so each view holds at most one id. Several views may share
             * an id.
             */
            private val viewIdMap: MutableMap<ImageView?, Long?> =
                HashMap<ImageView?, Long?>()

            /**
             * Register a view with a specific ID.
             */
            fun register(id: Long, imageView: ImageView) {
                // Only views that are attached are registered. The listener below removes the
                // entry and then itself on detach, so the static map drops views that leave the
                // window.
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
                // Scans every entry and skips null ids. It returns the first match in HashMap
                // order, or null when no view matches. For example, with {A→5, B→7},
                // findViewFor(7) returns B.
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

            /**
             * Unregister a view, if it is still registered with this ID.
             */
            fun removeView(id: Int, imageView: ImageView) {
                // The Int id is widened before comparing. For example, removeView(5, A) removes A
                // only while A is registered with 5L, so an entry re-registered under a new id is
                // kept.
                if (viewIdMap[imageView] == id.toLong()) {
                    viewIdMap.remove(imageView)
                }
            }
        }

        /**
         * Delegates to the shared companion map, so any instance can find views registered through
         * the companion.
         */
        override fun getView(key: Long): ImageView? {
            return findViewFor(key)
        }
    }

    private class ChatViewerCallbacks(
        val owner: String,
        val time: Long,
        // 动作viewModel
        private val viewModel: ImageViewerActionViewModel
    ) : ImageViewerDialogFragment.Factory(),
        VHCustomizer, ViewerCallback, OverlayCustomizer {
        /**
         * Both fields stay null until provideView and build run. onRelease uses safe calls, so it
         * still works if they never ran.
         */
        private var navBinding: ViewChatImageViewerNavBinding? = null
        private var dialogFragment: ChatImageViewerDialogFragment? = null

        override fun provideView(parent: ViewGroup): View {
            Timber.d("111111111 provideView() called")
            navBinding = ViewChatImageViewerNavBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The title is the owner, and the description is the time formatted by
            // TimeFormats.formatDayTimeUpper.
            navBinding!!.navigationView.showTitleWithDesc(
                owner,
                TimeFormats.formatDayTimeUpper(time)
            )
            // Tapping the nav icon asks the shared view model to dismiss, instead of calling the
            // fragment directly.
            navBinding!!.navigationView.setOnIconClickListener { viewModel.dismiss() }
            return navBinding!!.getRoot()
        }

        /**
         * Keeps the new fragment so that onRelease can dismiss it later.
         */
        override fun build(): ImageViewerDialogFragment {
            return ChatImageViewerDialogFragment().apply {
                dialogFragment = this
            }
        }

        /**
         * Hides the imageView in subsampling holders and fades the nav container to alpha 0 over
         * 200 ms. It then dismisses the fragment with dismissAllowingStateLoss, which does not
         * fail if state has already been saved.
         */
        override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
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

        /**
         * Only subsampling holders get the loading placeholder. Other holder types are left
         * unchanged.
         */
        override fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is SubsamplingViewHolder) {
                showLoadingPlaceholder(viewHolder)
            }
        }

        /**
         * Each call inflates a new loading layout, appends it to the holder's root, and hides the
         * imageView. The imageView appears again when the download starts in the loader.
         */
        private fun showLoadingPlaceholder(viewHolder: SubsamplingViewHolder) {
            val loadingBinding =
                LayoutSimpleLoadingBinding.inflate(LayoutInflater.from(viewHolder.binding.getRoot().getContext()))
            viewHolder.binding.getRoot().addView(loadingBinding.getRoot())
            val imageView =
                viewHolder.binding.getRoot().findViewById<View>(R.id.imageView)
            ViewUtils.setAllVisibility(View.GONE, imageView)
        }
    }
}
