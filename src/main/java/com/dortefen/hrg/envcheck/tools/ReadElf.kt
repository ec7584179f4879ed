package com.dortefen.hrg.envcheck.tools

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 读取ELF文件的头部与节区，取出符号表（.symtab）和动态符号表（.dynsym）
 */
class ReadElf private constructor(file: File) {

    class Symbol(val name: String, val value: Long, val size: Long, val info: Int, val sectionIndex: Int)

    class Section(val name: String, val type: Int, val offset: Long, val size: Long, val link: Int, val entrySize: Long)

    var is64 = false
        private set
    var sections: List<Section> = emptyList()
        private set
    var symbols: Map<String, Symbol>? = null
        private set
    var dynamicSymbols: Map<String, Symbol>? = null
        private set

    init {
        RandomAccessFile(file, "r").use { raf ->
            val ident = ByteArray(16)
            raf.readFully(ident)
            if (ident[0] != 0x7f.toByte() || ident[1] != 'E'.code.toByte() || ident[2] != 'L'.code.toByte() || ident[3] != 'F'.code.toByte()) {
                throw IllegalArgumentException("not an ELF file: $file")
            }
            is64 = ident[4].toInt() == 2
            val order = if (ident[5].toInt() == 2) ByteOrder.BIG_ENDIAN else ByteOrder.LITTLE_ENDIAN
            val header = read(raf, 0, if (is64) 64 else 52, order)
            val shOff = if (is64) header.getLong(0x28) else header.getInt(0x20).toLong() and 0xffffffffL
            val shEntSize = header.getShort(if (is64) 0x3A else 0x2E).toInt() and 0xffff
            val shNum = header.getShort(if (is64) 0x3C else 0x30).toInt() and 0xffff
            val shStrIndex = header.getShort(if (is64) 0x3E else 0x32).toInt() and 0xffff
            if (shOff == 0L || shNum == 0) {
                return@use
            }
            val table = read(raf, shOff, shEntSize * shNum, order)
            val raw = (0 until shNum).map { i ->
                val b = i * shEntSize
                if (is64) {
                    longArrayOf(table.getInt(b).toLong(), table.getInt(b + 4).toLong(), table.getLong(b + 0x18),
                            table.getLong(b + 0x20), table.getInt(b + 0x28).toLong(), table.getLong(b + 0x38))
                } else {
                    longArrayOf(table.getInt(b).toLong(), table.getInt(b + 4).toLong(), table.getInt(b + 0x10).toLong() and 0xffffffffL,
                            table.getInt(b + 0x14).toLong() and 0xffffffffL, table.getInt(b + 0x18).toLong(), table.getInt(b + 0x24).toLong() and 0xffffffffL)
                }
            }
            val names = raw.getOrNull(shStrIndex)?.let { read(raf, it[2], it[3].toInt(), order) }
            sections = raw.map { r ->
                Section(names?.let { cString(it, r[0].toInt()) } ?: "", r[1].toInt(), r[2], r[3], r[4].toInt(), r[5])
            }
            symbols = readSymbols(raf, order, SHT_SYMTAB)
            dynamicSymbols = readSymbols(raf, order, SHT_DYNSYM)
        }
    }

    private fun readSymbols(raf: RandomAccessFile, order: ByteOrder, type: Int): Map<String, Symbol>? {
        val section = sections.firstOrNull { it.type == type } ?: return null
        val strings = sections.getOrNull(section.link) ?: return null
        val strTab = read(raf, strings.offset, strings.size.toInt(), order)
        val entSize = if (section.entrySize > 0) section.entrySize.toInt() else if (is64) 24 else 16
        val data = read(raf, section.offset, section.size.toInt(), order)
        val result = LinkedHashMap<String, Symbol>()
        var pos = 0
        while (pos + entSize <= data.capacity()) {
            val nameOff = data.getInt(pos)
            val symbol = if (is64) {
                Symbol(cString(strTab, nameOff), data.getLong(pos + 8), data.getLong(pos + 16),
                        data.get(pos + 4).toInt() and 0xff, data.getShort(pos + 6).toInt() and 0xffff)
            } else {
                Symbol(cString(strTab, nameOff), data.getInt(pos + 4).toLong() and 0xffffffffL, data.getInt(pos + 8).toLong() and 0xffffffffL,
                        data.get(pos + 12).toInt() and 0xff, data.getShort(pos + 14).toInt() and 0xffff)
            }
            if (symbol.name.isNotEmpty()) {
                result[symbol.name] = symbol
            }
            pos += entSize
        }
        return result
    }

    companion object {
        private const val SHT_SYMTAB = 2
        private const val SHT_DYNSYM = 11

        @JvmStatic
        fun read(file: File): ReadElf = ReadElf(file)

        private fun read(raf: RandomAccessFile, offset: Long, length: Int, order: ByteOrder): ByteBuffer {
            val bytes = ByteArray(length)
            raf.seek(offset)
            raf.readFully(bytes)
            return ByteBuffer.wrap(bytes).order(order)
        }

        private fun cString(buf: ByteBuffer, offset: Int): String {
            if (offset < 0 || offset >= buf.capacity()) return ""
            var end = offset
            while (end < buf.capacity() && buf.get(end).toInt() != 0) end++
            val bytes = ByteArray(end - offset)
            for (i in bytes.indices) bytes[i] = buf.get(offset + i)
            return String(bytes, Charsets.UTF_8)
        }
    }
}
