/*
 * A base dialog fragment that inflates its view binding from the first type argument and fetches
 * its ViewModel from the second, by reflecting on the subclass's direct generic superclass.
 * onCreate builds the ViewModel, onCreateView builds the binding, and onViewCreated then calls
 * onCreateObserver followed by initViewObservable. observeState collects HTTP result flows while
 * the view is started, showing a full-window loading overlay on Loading and hiding it on Success
 * or Error. onStart makes the dialog fill the window edge to edge with system bars hidden, and
 * onDestroyView removes the overlay and clears the binding.
 */
package com.lorrarex.common.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.viewbinding.ViewBinding
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.common.ext.FlowCallbacks
import com.lorrarex.common.widget.ZKLoadingView
import com.lorrarex.core.http.httpbase.HttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * 普通的 [DialogFragment]
 */
abstract class ZKBaseDialogFragment<VB : ViewBinding, VM : ZKBaseViewModel<*>> :
    DialogFragment() {

    // view binding 相关
    private var _binding: VB? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null
     * outside that span.
     */
    val binding: VB
        get() = requireNotNull(_binding)

    lateinit var viewModel: VM
        private set

    /**
     * Created on the first Loading result and added to the dialog's decor view; reset to null when
     * the view is destroyed.
     */
    protected var loadingView: ZKLoadingView? = null

    /**
     * Held from onAttach to onDetach; a Loading result outside that span shows no overlay.
     */
    private var mActivity: FragmentActivity? = null

    fun <T> observeState(
        resultFlow: Flow<HttpResult<T>>,
        block: FlowCallbacks<T>.() -> Unit
    ) {
        // All three handlers are optional; an unset one is skipped.
        val callbacks = FlowCallbacks<T>().apply(block)
        // Scoped to the view lifecycle, so collection is cancelled with the view; whenStarted also
        // pauses the collector while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                resultFlow.collect { result ->
                    when (result) {
                        is HttpResult.Success -> {
                            loadingView?.visibility = View.GONE
                            callbacks.onSuccess?.invoke(result.data)
                        }

                        is HttpResult.Error -> {
                            loadingView?.visibility = View.GONE
                            callbacks.onError?.invoke(result.error)
                        }

                        is HttpResult.Loading -> {
                            mActivity?.also {
                                // The overlay is attached only when the window's decor view is a
                                // ViewGroup; otherwise nothing is shown, but onComplete still
                                // fires.
                                val parentView =
                                    if (dialog?.window?.decorView is ViewGroup) dialog?.window?.decorView as ViewGroup else null
                                parentView?.run {
                                    if (loadingView == null) {
                                        // Created once and reused, so later Loading results only
                                        // make it visible again.
                                        loadingView = ZKLoadingView(it, null)
                                        // A click listener makes the overlay clickable, so taps on
                                        // it are consumed rather than reaching the views beneath.
                                        loadingView!!.setOnClickListener(FragmentClickListener())
                                        addView(
                                            loadingView!!, ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    }
                                    loadingView?.visibility = View.VISIBLE
                                }
                            }
                            // onComplete fires on Loading, not after Success or Error.
                            callbacks.onComplete?.invoke()
                        }
                    }
                }
            }
        }
    }

    open fun initViewObservable() {}

    open fun onCreateObserver() {}

    /**
     * Stores the host activity, which serves as the Context for the loading overlay.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity
    }

    /**
     * Reads type argument 1 of the direct generic superclass, so the concrete class must extend
     * this one directly with concrete types, or the cast fails; the ViewModel is scoped to this
     * fragment.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取 [viewModel]
        viewModel = ViewModelProvider(this).get(
            (javaClass
                .genericSuperclass as ParameterizedType).actualTypeArguments[1]
                    as Class<VM>
        )
        // Registering the ViewModel as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Invokes the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class from
     * type argument 0, passing false so the root is not attached to the container.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 获取 view binding
        val viewBinding = (javaClass
            .genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return (viewBinding as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false)
            .run {
                _binding = this as VB
                binding.root
            }
    }

    /**
     * The overlay belongs to the old dialog window; dropping it lets the next Loading result
     * create one for the new view.
     */
    override fun onDestroyView() {

        // 移除 loading view
        (loadingView?.parent as? ViewGroup)?.removeView(loadingView)
        loadingView = null

        super.onDestroyView()

        _binding = null
    }

    override fun onDetach() {
        mActivity = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so these window settings are reapplied whenever the dialog comes
        // back.
        dialog?.setCanceledOnTouchOutside(false)

        // 设置宽高
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Content draws behind the system bars, which are hidden and reappear briefly on a
            // swipe.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            val insetsController = WindowInsetsControllerCompat(this, decorView)

            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

    }

    /**
     * Final, so subclass setup goes through the two hooks, always onCreateObserver first.
     */
    final override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        onCreateObserver()
        initViewObservable()
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
