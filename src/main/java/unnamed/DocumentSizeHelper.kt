/*
 * Measures the pixel size of images and videos, writes a text builder to a file, and saves
 * downloaded media either into a document tree chosen in settings or into the app's own storage.
 * processDocument calls resolveTreeDocument to pick the tree by media kind, then hands one of two
 * save blocks to CoroutineLauncher on the IO dispatcher. Both blocks stream the ConvertInput's
 * bytes and send percentages to the DownloadProgressCallback, and each returns either the new
 * document's uri or the file's path.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DocumentSizeHelper {

    /**
     * Uses one of three ways to measure: ImageDecoder when ResultUtils.supportsImageDecoder() is
     * true, otherwise a full BitmapFactory decode of the uri when originalPath is null, otherwise
     * a bounds-only decode of that path. A missing uri or file, or a caught FileNotFoundException
     * or DecodeException, gives null.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getImageSize(context: Context, uri: Uri, originalPath: String?): Point? {
        if (ResultUtils.supportsImageDecoder()) {
            if (AppHolder.uriExists(context, uri)) {
                try {
                    val source = ImageDecoder.createSource(context.contentResolver, uri)
                    return ImageDecoder.decodeBitmap(source).let { bitmap ->
                        val size = Point(bitmap.width, bitmap.height)
                        // Only the dimensions are kept, so the decoded bitmap is recycled before
                        // returning.
                        bitmap.recycle()
                        size
                    }
                } catch (fx: FileNotFoundException) {
                    val reporter = ErrorReporter.instance
                    AppLogger.logException(fx)
                } catch (dx: ImageDecoder.DecodeException) {
                    val reporter = ErrorReporter.instance
                    AppLogger.logException(dx)
                }
            }
        } else if (originalPath == null) {
            if (AppHolder.uriExists(context, uri)) {
                val fd = context.contentResolver.openFileDescriptor(uri, "r", null)
                // This decodes every pixel, and a null bitmap falls through to the final null.
                val bitmap = BitmapFactory.decodeFileDescriptor(fd?.fileDescriptor)
                bitmap?.let {
                    val size = Point(it.width, it.height)
                    it.recycle()
                    return size
                }
            }
        } else {
            val file = File(originalPath)
            if (file.exists()) {
                val options = BitmapFactory.Options().apply {
                    // No pixels are allocated, only outWidth and outHeight are filled in, and
                    // these are -1 when decoding fails, so a non-image file gives (-1, -1) rather
                    // than null.
                    this.inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(originalPath, options)
                return Point(options.outWidth, options.outHeight)
            }
        }
        return null
    }

    /**
     * Releases the retriever itself, so callers must not use it afterwards. toInt throws
     * NumberFormatException on a non-numeric value, and a missing width or height gives null.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getVideoSize(retriever: MediaMetadataRetriever): Point? {
        // 18 and 19 are the video width and height metadata keys
        val width = retriever.extractMetadata(18)?.toInt()
        val height = retriever.extractMetadata(19)?.toInt()
        retriever.release()

        return if (width != null && height != null) {
            Point(width, height)
        } else null
    }

    /**
     * With append false the file is truncated first. Any exception is printed and swallowed, so
     * callers get no failure signal. An empty builder makes the range 0..-1, so nothing is written
     * but the file is still opened.
     */
    @JvmStatic
    fun writeText(destFile: File, sb: StringBuilder, append: Boolean) {
        try {
            val destFileWriter = BufferedWriter(FileWriter(destFile, append))

            // Copies the builder to the writer in chunks of 1024 chars
            val arr = CharArray(1024)
            val from = 0
            val to = sb.length - 1

            // For a length of 2500, i takes the values 0, 1024 and 2048, and the last chunk has
            // endIndex 2500 and writes 452 chars.
            for (i in from..to step 1024) {
                val endIndex = minOf(1024 + i, sb.length)
                sb.getChars(i, endIndex, arr, 0)
                destFileWriter.write(arr, 0, endIndex - i)
            }
            destFileWriter.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ordinal 0 uses the photo uri and 1 the video uri. A null setting gives null, so
     * processDocument falls back to app storage.
     */
    suspend fun resolveTreeDocument(context: Context, mf: MediaMode): DocumentFile? {
        val settings = AppContainer.get(context).mediaDownloadSettings
        val locateUri = when (mf.mode.ordinal) {
            0 -> settings.getPhotoLocateUri()
            1 -> settings.getVideoLocateUri()
            else -> {
                // noWhenBranchMatched always throws, so the null after it is never returned.
                UnknownStateHandler.noWhenBranchMatched()
                null
            }
        }
        return locateUri?.let { DocumentFile.fromTreeUri(context, Uri.parse(it)) }
    }

    suspend fun processDocument(context: Context, file: ConvertInput, des: String, mf: MediaMode, call: DownloadProgressCallback): Any? {
        val documentTree = resolveTreeDocument(context, mf)
        return if (documentTree != null) {
            CoroutineLauncher.runOn(TreeSaveBlock(file, context, documentTree, mf, des, call), Dispatchers.IO)
        } else {
            CoroutineLauncher.runOn(FallbackSaveBlock(file, context, mf, des, call), Dispatchers.IO)
        }
    }
}

/** Which location of the settings a media item goes to (ordinal 0 photo, 1 video). */
class MediaMode(val mode: MediaKind)

enum class MediaKind { PHOTO, VIDEO }

object UnknownStateHandler {
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    fun fail(): Nothing = throw IllegalStateException("unknown state")
}

/**
 * The media's bytes as a new document [des] in the chosen tree (UriStreamCopier), with its
 * progress; the document's uri is the result.
 */
class TreeSaveBlock(
    private val file: ConvertInput,
    private val context: Context,
    private val tree: DocumentFile,
    private val mf: MediaMode,
    private val des: String,
    private val call: DownloadProgressCallback,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // For example, type "image" with subtype "jpeg" gives "image/jpeg".
        val mimeType = file.contentType()?.let { "${it.type}/${it.subtype}" } ?: "application/octet-stream"
        // Not a network error: no retry
        val document = tree.createFile(mimeType, des) ?: error("No document $des in ${tree.uri}")
        // Starting at -1 makes the first 0% count as a change. After that, only new values are
        // sent: 512 of 2048 bytes gives 25.
        var percent = -1
        UriStreamCopier().copyUriToStream(context.contentResolver, document.uri, context, file, file.contentLength()) { written, size ->
            val current = if (size > 0) (written * 100 / size).toInt() else -1
            if (current >= 0 && current != percent) {
                percent = current
                // Launching in the given scope means the copy does not wait for the callback.
                scope.launch { call(current) }
            }
        }
        return document.uri
    }
}

/** The media's bytes as the file [des] in the app's storage (filesDir/media); its path is the result. */
class FallbackSaveBlock(
    private val file: ConvertInput,
    private val context: Context,
    private val mf: MediaMode,
    private val des: String,
    private val call: DownloadProgressCallback,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // mkdirs creates filesDir/media when it is missing, and outputStream overwrites any
        // existing file named des.
        val target = File(File(context.filesDir, "media").apply { mkdirs() }, des)
        target.outputStream().use { out ->
            val input = file.byteStream()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var written = 0L
            var read = input.read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            while (read >= 0) {
                out.write(buffer, 0, read)
                written += read
                // Progress is sent after every buffer, so the same percentage can repeat, and an
                // unknown length sends nothing.
                if (file.contentLength() > 0) call((written * 100 / file.contentLength()).toInt())
                read = input.read(buffer)
            }
        }
        return target.path
    }
}
