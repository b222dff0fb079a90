/*
 * Pairs statement bytes with their StatementFormat, and bases equality and hashing on array
 * contents so equal responses match in sets and maps.
 */
package com.mobile.a407.selfserviceandroid.sip

data class StatementResponse (
    val format: StatementFormat,
    val data: ByteArray
) {
    // Compares the byte contents rather than the array references
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as StatementResponse
        if (format != other.format) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    /**
     * Uses the usual 31 multiplier to combine both fields.
     */
    override fun hashCode(): Int = format.hashCode() * 31 + data.contentHashCode()
}
