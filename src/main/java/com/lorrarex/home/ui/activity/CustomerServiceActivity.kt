/*
 * Shows a teacher's contact details and lets the user save the teacher's image to the photo album.
 * On start it clears `planData` and requests teacher info through `HomeViewModel`; a success binds
 * the WeChat text and stores the image URL in `teacherImageUrl`. That field is the only state
 * shared between binding and saving, so tapping save before data arrives only shows the
 * empty-image toast. Saving asks for storage permission where needed, then downloads on the IO
 * dispatcher behind a dialog. It picks a MIME type and file name, and writes through MediaStore on
 * API 29+ or to public storage on older versions.
 */
package com.lorrarex.home.ui.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorrarex.common.utils.ToastUtils
import com.lorrarex.cartoon.R
import com.lorrarex.common.base.activity.BaseActivity
import com.lorrarex.common.ext.observeState
import com.lorrarex.common.imageloader.ImageViewLoader
import com.lorrarex.common.utils.ViewUtils
import com.lorrarex.home.bean.TeacherInfoBean
import com.lorrarex.home.databinding.ActivityCustomerServiceBinding
import com.lorrarex.home.media.player.utils.copyStream
import com.lorrarex.home.ui.viewmodel.HomeViewModel
import com.lorrarex.home.ui.viewmodel.TeacherInfoRequest
import request.launchRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerServiceActivity :
    BaseActivity<ActivityCustomerServiceBinding, HomeViewModel>() {

    // Images are saved under Pictures/<app name>

    private var teacherImageUrl: String = ""

    override fun getLayoutId(): Int = R.layout.activity_customer_service

    /**
     * Registered as a field so the launcher exists before the activity starts, as the Activity
     * Result API requires. A grant goes straight to the save; a denial only shows a toast.
     */
    private val saveImagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                saveTeacherImage()
            } else {
                ToastUtils.showToast("权限被拒绝，无法保存图片")
            }
        }

    override fun initViewObservable() {
        applySystemBarsPadding(binding.root)
        ViewUtils.setOnClickThrottled(binding.btnBack) {
            finish()
        }
        ViewUtils.setOnClickThrottled(binding.btnSaveImage) {
            requestSaveTeacherImage()
        }

        // Drops any value already held in `planData` before the new request fills it.
        viewModel.planData.value = null
        viewModel.launchRequest(TeacherInfoRequest(null), viewModel.planData)
    }

    override fun onCreateObserver() {
        observeState(viewModel.planData) {
            onSuccess = { teacherInfo ->
                bindTeacherInfo(teacherInfo)
            }
            onError { error ->
                val message = error.message
                // A blank error message is replaced with a fixed failure text, so the toast is
                // never empty.
                ToastUtils.showToast(if (message.isBlank()) "获取老师信息失败" else message)
            }
        }
    }

    private fun bindTeacherInfo(teacherInfo: TeacherInfoBean) {
        val wechatAccount = teacherInfo.wechatAccount.orEmpty()
        // A null or blank account both become "--" through `orEmpty()`.
        binding.tvWechatAccount.text = if (wechatAccount.isBlank()) {
            "--"
        } else {
            wechatAccount
        }
        // Stored even when blank, so a later response without an image makes saving stop at the
        // blank check. The view keeps any image loaded earlier.
        teacherImageUrl = teacherInfo.teacherImg.orEmpty()
        if (teacherImageUrl.isNotBlank()) {
            ImageViewLoader.loadImage(binding.ivTeacherImage, teacherImageUrl)
        }
    }

    private fun requestSaveTeacherImage() {
        if (teacherImageUrl.isBlank()) {
            ToastUtils.showToast("图片为空")
            return
        }
        // Write permission is only requested on API 28 and below. From API 29 the app inserts into
        // MediaStore, which needs no write permission for its own images.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            saveImagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            saveTeacherImage()
        }
    }

    private fun saveTeacherImage() {
        // Captured locally so the coroutine saves the URL as it was at tap time, even if a new
        // response replaces the field meanwhile.
        val imageUrl = teacherImageUrl
        if (imageUrl.isBlank()) {
            ToastUtils.showToast("图片为空")
            return
        }

        lifecycleScope.launch {
            showDialog()
            try {
                // Network and disk work runs on IO, while toasts and dialog calls stay on the
                // lifecycle scope's main dispatcher.
                withContext(Dispatchers.IO) {
                    saveImageUrlToAlbum(imageUrl)
                }
                ToastUtils.showToast("图片已保存到相册")
            } catch (cancellationException: CancellationException) {
                // Rethrown so leaving the screen cancels the save without a failure toast.
                // `finally` still dismisses the dialog.
                throw cancellationException
            } catch (exception: Exception) {
                ToastUtils.showToast("保存失败，请稍后重试")
            } finally {
                dismissDialog()
            }
        }
    }

    private fun saveImageUrlToAlbum(imageUrl: String) {
        // Connect and read are each capped at 15 seconds. A stalled server then throws, which ends
        // in the failure toast instead of a dialog that never closes.
        val connection = URL(imageUrl).openConnection().apply {
            connectTimeout = 15_000
            readTimeout = 15_000
        }

        // The response is opened before the MIME type is read, so `contentType` reflects the real
        // headers. `use` closes the stream whichever save path runs or throws.
        connection.getInputStream().use { inputStream ->
            val mimeType = resolveImageMimeType(imageUrl, connection.contentType)
            val fileName = createImageFileName(mimeType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageToMediaStore(inputStream, fileName, mimeType)
            } else {
                saveImageToPublicPictures(inputStream, fileName, mimeType)
            }
        }
    }

    private fun resolveImageMimeType(imageUrl: String, contentType: String?): String {
        // Parameters are stripped and case is normalized, e.g. "image/PNG; charset=x" becomes
        // "image/png". Non-image types fall through to the URL check.
        val type = contentType
            ?.substringBefore(";")
            ?.trim()
            ?.lowercase(Locale.US)
        if (type?.startsWith("image/") == true) {
            return type
        }

        // A URL ending in "photo.webp" maps to "image/webp". An unknown or non-image extension
        // ends as "image/jpeg".
        val extension = MimeTypeMap.getFileExtensionFromUrl(imageUrl)
            .orEmpty()
            .lowercase(Locale.US)
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension)
            ?.takeIf { it.startsWith("image/") }
            ?: "image/jpeg"
    }

    private fun createImageFileName(mimeType: String): String {
        // The fallback table is used only when the platform has no extension for the type. For
        // "image/png" at 123 ms the name is "teacher_123.png".
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            ?: when (mimeType) {
                "image/png" -> "png"
                "image/webp" -> "webp"
                else -> "jpg"
            }
        return "teacher_${System.currentTimeMillis()}.$extension"
    }

    private fun saveImageToMediaStore(
        inputStream: InputStream,
        fileName: String,
        mimeType: String,
    ) {
        val resolver = contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name),
            )
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // A null insert is turned into an exception so the caller shows the failure toast.
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Create image uri failed")

        try {
            resolver.openOutputStream(imageUri)?.use { outputStream ->
                inputStream.copyStream(outputStream)
            } ?: throw IOException("Open image output stream failed")

            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(imageUri, values, null, null)
        } catch (exception: Exception) {
            // Any failure after the insert deletes the row, so no empty or partial image stays in
            // the album. The error is then rethrown.
            resolver.delete(imageUri, null, null)
            throw exception
        }
    }

    private fun saveImageToPublicPictures(
        inputStream: InputStream,
        fileName: String,
        mimeType: String,
    ) {
        val picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES,
        )
        val appDir = File(picturesDir, getString(R.string.app_name))
        // An existing directory is reused. If creating it fails, the save aborts before any file
        // is opened.
        if (!appDir.exists() && !appDir.mkdirs()) {
            throw IOException("Create pictures directory failed")
        }

        val imageFile = File(appDir, fileName)
        FileOutputStream(imageFile).use { outputStream ->
            inputStream.copyStream(outputStream)
        }
        // The scan adds the file to the media index so gallery apps list it. The null callback
        // means success is reported without waiting for the scan.
        MediaScannerConnection.scanFile(
            applicationContext,
            arrayOf(imageFile.absolutePath),
            arrayOf(mimeType),
            null,
        )
    }

    companion object {
        /**
         * Passes no extras, because the screen loads its own data in `initViewObservable`.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
    }
}
