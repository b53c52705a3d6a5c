// Stands in for the relay SDK's TcpRelay: start() pumps a connected socket into incoming through StreamLoaderLambda variant 1.
package com.appsalt.internal

import com.app.mlounge.ui.viewmodel.StreamLoaderLambda
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class TcpRelay(val socket: Socket) {
    class Config {
        val logger: (LogLevel, String) -> Unit = { _, _ -> }
    }

    val config = Config()
    val incoming = Channel<ByteArray>(Channel.UNLIMITED)
    var bytesRead = 0L
    var cause: Throwable? = null
    var readEnded: Boolean? = null

    fun start(scope: CoroutineScope) = scope.launch(Dispatchers.IO) {
        with(StreamLoaderLambda(1, target = this@TcpRelay, extra = socket)) { invoke() }
    }

    fun onDataRead(bytes: ByteArray) {
        bytesRead += bytes.size
    }

    fun finish(cause: Throwable?) {
        this.cause = cause
        incoming.close()
    }

    fun onReadEnded(ended: Boolean) {
        readEnded = ended
    }
}
