/*
 * Produces one value chosen by kind: nullable-aware decoding, plain decoding, or an unmodifiable
 * list of ILRD providers. The constructor arguments mean different things for each kind. Kinds 0
 * and 1 need a decoder and a deserializer holder. Other kinds need a source list, a context and an
 * IlrdConfig.
 */
package unnamed

import android.content.Context

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.o5

import kotlinx.coroutines.CoroutineScope

import kotlinx.serialization.encoding.Decoder

class ProviderTask(private val source: Any?, private val extra: Any?, private val kind: Int, private val config: Any?) :
    LambdaBase(0), ValueSupplier {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return run {
                val f = extra as DeserializerHolder
                val decoder = source as Decoder
                // For a non-nullable descriptor, the not-null marker is read first; if it signals
                // null, nothing is decoded and null is returned.
                if (f.descriptor.isNullable || decoder.decodeNotNullMark()) {
                    decoder.decodeSerializableValue(f)
                } else null
            }
            1 -> {
                val decoder = source as Decoder
                val f = extra as DeserializerHolder
                return decoder.decodeSerializableValue(f)
            }
            else -> {
                val list = ArrayList<Any>()
                val sources2 = source as List<*>
                val context = extra as Context
                val ilrdConfig = config as IlrdConfig
                if (sources2.contains(o5.MAX)) {
                    MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
                    list.add(com.moloco.sdk.internal.ilrd.provider.d(context, ilrdConfig.scope as CoroutineScope))
                }
                if (sources2.contains(o5.LEVEL_PLAY)) {
                    MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
                    list.add(com.moloco.sdk.internal.ilrd.provider.g(context, ilrdConfig.scope as CoroutineScope))
                }
                // The list is empty when neither source appears in the input.
                return ListUtils.toUnmodifiable(list)
            }
        }
    }
}
