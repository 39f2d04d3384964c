/*
 * Generates random strings by drawing each character on its own from a fixed character pool. Most
 * helpers funnel into randomString or getRandomChar, which index the pool with one shared
 * SecureRandom; randomStringFast uses Kotlin's default Random instead. Composite helpers such as
 * the UUID-style, password and file-name generators build their output from these calls.
 */
package com.lenovo.tracking.point.utils

import java.security.SecureRandom

/**
 * 随机字符串生成工具类
 * 支持生成随机数字、字母、字母+数字的字符串
 */
object RandomStringUtil {
    // 常用字符集
    private const val NUMBERS = "0123456789"
    private const val LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private const val LOWER_LETTERS = "abcdefghijklmnopqrstuvwxyz"
    private const val UPPER_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    /**
     * Letters first, then digits, for 62 characters; ALL_CHARS appends the 26 special characters
     * for 88.
     */
    private const val ALPHANUMERIC = "${LETTERS}${NUMBERS}"
    private const val SPECIAL_CHARS = "!@#\$%^&*()_+-=[]{}|;:,.<>?"
    private const val ALL_CHARS = "${ALPHANUMERIC}${SPECIAL_CHARS}"

    // 使用更安全的SecureRandom
    private val secureRandom = SecureRandom()

    /**
     * 生成指定长度的随机数字字符串
     * @param length 字符串长度
     * @return 随机数字字符串
     */
    fun randomNumeric(length: Int): String {
        return randomString(NUMBERS, length)
    }

    /**
     * 生成指定长度的随机字母字符串（大小写混合）
     * @param length 字符串长度
     * @return 随机字母字符串
     */
    fun randomAlphabetic(length: Int): String {
        return randomString(LETTERS, length)
    }

    // 生成指定长度的随机小写字母字符串
    fun randomLower(length: Int): String {
        return randomString(LOWER_LETTERS, length)
    }

    // 生成指定长度的随机大写字母字符串
    fun randomUpper(length: Int): String {
        return randomString(UPPER_LETTERS, length)
    }

    /**
     * 生成指定长度的字母+数字随机字符串
     * @param length 字符串长度
     * @return 字母数字混合字符串
     */
    fun randomAlphanumeric(length: Int): String {
        return randomString(ALPHANUMERIC, length)
    }

    /**
     * 生成包含特殊字符的随机字符串
     * @param length 字符串长度
     * @return 包含特殊字符的随机字符串
     */
    fun randomWithSpecialChars(length: Int): String {
        return randomString(ALL_CHARS, length)
    }

    /**
     * 从指定字符集中生成随机字符串
     * @param charPool 字符池
     * @param length 字符串长度
     * @return 生成的随机字符串
     * @throws IllegalArgumentException 如果长度小于等于0或字符池为空
     */
    fun randomString(charPool: String, length: Int): String {
        // Zero or negative lengths and empty pools throw IllegalArgumentException instead of
        // returning an empty string.
        require(length > 0) { "长度必须大于0" }
        require(charPool.isNotEmpty()) { "字符池不能为空" }

        val sb = StringBuilder(length)

        repeat(length) {
            // nextInt(n) returns an index in 0 until n, so every pool character is equally likely
            // on each draw.
            val randomIndex = secureRandom.nextInt(charPool.length)
            sb.append(charPool[randomIndex])
        }

        return sb.toString()
    }

    /**
     * 生成类似UUID格式的随机字符串
     * @return 类似UUID格式的随机字符串 (8-4-4-4-12格式)
     */
    fun randomUUIDStyle(): String {
        // Segments of 8, 4, 4, 4 and 12 alphanumeric characters joined by four hyphens give 36
        // characters, and the characters are not limited to hex digits.
        return buildString {
            // 生成8位
            append(randomAlphanumeric(8))
            append("-")
            // 生成4位
            append(randomAlphanumeric(4))
            append("-")
            // 生成4位
            append(randomAlphanumeric(4))
            append("-")
            // 生成4位
            append(randomAlphanumeric(4))
            append("-")
            // 生成12位
            append(randomAlphanumeric(12))
        }
    }

    /**
     * 生成适合作为密码的随机字符串
     * @param length 密码长度
     * @return 安全的随机密码
     */
    fun randomPassword(length: Int): String {
        // The minimum of 4 leaves room for one character from each required class; with length 10,
        // four come from those classes and six more from ALL_CHARS.
        require(length >= 4) { "密码长度至少为4位" }

        // 确保密码包含至少一个大写字母、一个小写字母、一个数字和一个特殊字符
        val password = mutableListOf<Char>()

        // 添加必须的字符
        password.add(getRandomChar(LOWER_LETTERS))
        password.add(getRandomChar(UPPER_LETTERS))
        password.add(getRandomChar(NUMBERS))
        password.add(getRandomChar(SPECIAL_CHARS))

        // 添加剩余的随机字符
        repeat(length - 4) {
            password.add(getRandomChar(ALL_CHARS))
        }

        // 打乱顺序
        password.shuffle(secureRandom)

        // Joining happens after the shuffle with the same SecureRandom, so the guaranteed classes
        // do not always sit in the first four positions.
        return password.joinToString("")
    }

    /**
     * 生成指定范围长度的随机字符串
     * @param charPool 字符池
     * @param minLength 最小长度
     * @param maxLength 最大长度
     * @return 指定范围长度的随机字符串
     */
    fun randomStringRange(charPool: String, minLength: Int, maxLength: Int): String {
        require(minLength >= 0 && maxLength >= minLength) { "长度范围无效" }
        // Length is uniform over minLength to maxLength inclusive: min 2 and max 5 call
        // nextInt(4), and the 0 to 3 it returns is added to 2.
        val length = minLength + secureRandom.nextInt(maxLength - minLength + 1)
        // A drawn length of 0 returns an empty string directly, since randomString rejects zero.
        return if (length == 0) "" else randomString(charPool, length)
    }

    private fun getRandomChar(pool: String): Char {
        return pool[secureRandom.nextInt(pool.length)]
    }

    /**
     * 使用线程安全的随机生成器生成字符串（比SecureRandom快但安全性稍低）
     */
    fun randomStringFast(charPool: String, length: Int): String {
        require(length > 0) { "长度必须大于0" }
        require(charPool.isNotEmpty()) { "字符池不能为空" }

        val sb = StringBuilder(length)

        repeat(length) {
            // Kotlin's default Random is not a SecureRandom, so these strings come from a
            // different generator than the other helpers.
            val randomIndex = kotlin.random.Random.nextInt(charPool.length)
            sb.append(charPool[randomIndex])
        }

        return sb.toString()
    }

    /**
     * 生成适用于唯一標識符的GUID（不包含连字符）
     */
    fun randomGUID(): String {
        return randomAlphanumeric(32) // 32字符GUID格式（无连字符）
    }

    /**
     * 生成验证码
     * @param length 验证码长度，默认为6位
     */
    fun randomVerificationCode(length: Int = 6): String {
        return randomNumeric(length)
    }

    /**
     * 生成随机文件名
     */
    fun randomFileName(extension: String = "txt"): String {
        // removePrefix strips one leading dot, so ".txt" and "txt" both give file_ plus 8
        // alphanumerics plus ".txt".
        return "file_${randomAlphanumeric(8)}.${extension.removePrefix(".")}"
    }
}
