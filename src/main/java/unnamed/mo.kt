package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers under their shrunk names: `b` is the one for blocking I/O. */
object mo {
    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.IO
}
