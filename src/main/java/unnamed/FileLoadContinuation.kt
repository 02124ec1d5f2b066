/*
 * A continuation object for FileLoader.load. When resumed, it records the result, marks label, and
 * calls load again, passing itself and null for every other argument.
 */
package unnamed

import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref.ObjectRef

class FileLoadContinuation(val host: FileLoader, completion: BaseContinuation?) : BaseContinuation(completion) {
    var source: FileLoader? = null
    var target: LoadTarget? = null
    var baseUrl: Any? = null
    var pending: Any? = null
    var mediaFile: ObjectRef<*>? = null
    var cacheKey: ObjectRef<*>? = null
    var downloadUrl: ObjectRef<*>? = null
    var contentBytes: ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    @Throws(FileNotFoundException::class)
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so a label of 2 becomes Int.MIN_VALUE or 2,
        // which is -2147483646.
        label = label or Int.MIN_VALUE
        return FileLoader.load(host, null, null, null, null, this)
    }
}
