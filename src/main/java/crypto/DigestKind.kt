package crypto

/**
 * Hash kinds in the order retrieveAlgorithmName maps them to HMAC algorithms (position 0 has no
 * HMAC form).
 */
enum class DigestKind { NONE, SHA1, SHA384, SHA256, SHA512, SHA224 }
