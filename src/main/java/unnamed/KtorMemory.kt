@file:JvmName("KtorMemory")

package unnamed

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.core.Buffer
import java.nio.ByteBuffer

// ktor-io's Buffer.memory and Memory.copyTo take the inline class Memory, whose JVM names Java
// cannot call; these give BaseUtils' buffer write the same calls.

fun of(buffer: Buffer): ByteBuffer = buffer.memory.buffer

fun copyTo(source: ByteBuffer, destination: ByteBuffer, offset: Int, length: Int, destinationOffset: Int) =
    Memory(source).copyTo(Memory(destination), offset, length, destinationOffset)
