/*
 * A base fragment that inflates its view binding and fetches its ViewModel by reflecting on the
 * direct superclass's type arguments, then calls subclass hooks in a fixed order. onCreate calls
 * initParam. onViewCreated records the activity, creates the ViewModel, attaches a LoadViewHelper
 * when the layout has view_content, then calls initData, onCreateObserver and initViewObservable.
 * onLazyLoad runs on the first onResume only. Permission results pass through EasyPermissions to
 * onPermissionSuccess or onPermissionFail, or to a settings dialog.
 */
package com.lorrarex.common.base.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel
import com.lorrarex.common.widget.statusview.LoadViewHelper
import com.lorrarex.common.widget.statusview.StatusViewTarget
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.lang.reflect.ParameterizedType

abstract class ZKBaseFragment<VB : ViewBinding, VM : ZKBaseViewModel<*>> : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Set in onViewCreated and cleared in onDestroy, so it is null before the first view exists.
     */
    var mActivity: Activity? = null
        private set

    // view binding 相关
    private var _binding: VB? = null
    /**
     * Throws when read outside the span from onCreateView to onDestroyView.
     */
    val binding: VB get() = _binding!!

    /**
     * Assigned in onViewCreated, so reading it from initParam or onCreateView throws.
     */
    lateinit var viewModel: VM

    // 首次加载标志
    private var isFirstLoad = true

    /**
     * 控制加载提示界面的帮助类
     */
    private var loadViewHelper: LoadViewHelper? = null

    open fun initParam() {}

    open fun initData() {}

    //懒加载
    open fun onLazyLoad() {}

    open fun initViewObservable() {}

    open fun onCreateObserver() {}

    /**
     * Throws when the direct superclass has no type arguments, for example when extending a
     * non-generic subclass of this class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) {
            throw IllegalArgumentException("泛型参数不正确")
        }
        viewModel = ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
    }

    /**
     * Calls the binding class's static inflate with attachToParent false, leaving the framework to
     * add the root.
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) {
            throw IllegalArgumentException("泛型参数不正确")
        }
        return type.actualTypeArguments[0].let {
            (it as Class<*>)
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false)
        } as VB
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = inflateBinding(inflater, container)

        return binding.root
    }

    /**
     * Only layouts containing view_content get a helper; otherwise loadViewHelper stays null.
     */
    private fun initLoadingHelper(contentView: View) {
        val viewById = contentView.findViewById<View>(R.id.view_content)
        if (loadViewHelper == null && viewById != null) {
            loadViewHelper = LoadViewHelper(StatusViewTarget(viewById))
        }
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        mActivity = activity

        // Runs before the hooks so that initData and later hooks can use viewModel.
        initViewModel()
        initLoadingHelper(contentView)
        initData()
        onCreateObserver()
        initViewObservable()
    }

    override fun onDestroy() {
        super.onDestroy()
        mActivity = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        loadViewHelper = null
    }

    /**
     * Does nothing when the host is not a BaseActivity or has been cleared.
     */
    fun showDialog() {
        (mActivity as? BaseActivity<*, *>)?.showDialog()
    }

    fun dismissDialog() {
        (mActivity as? BaseActivity<*, *>)?.dismissDialog()
    }

    /**
     * isFirstLoad is never reset, so onLazyLoad runs once per fragment instance, even if the view
     * is rebuilt.
     */
    override fun onResume() {
        super.onResume()
        //只有当第一次加载的时候才主动进行懒加载
        if (isFirstLoad) {
            isFirstLoad = false
            onLazyLoad()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        onPermissionSuccess(requestCode)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A denied permission that no longer needs a rationale is taken as permanently refused;
        // one such permission opens the settings dialog, and onPermissionFail is then not called.
        val neverAskCheck = perms.any { !shouldShowRequestPermissionRationale(it) }

        if (neverAskCheck) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限请求")
                .setRationale("需要在设置中开启权限")
                .build()
                .show()
        } else {
            onPermissionFail(requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions calls back onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    open fun onPermissionSuccess(requestCode: Int) {}

    open fun onPermissionFail(requestCode: Int) {}
}
