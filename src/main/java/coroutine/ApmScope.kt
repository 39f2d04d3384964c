package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * APM 的后台协程作用域：IO 线程，一个任务失败不影响其他任务
 */
object ApmScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
