package com.quaderel.app.extension

/**
 * Returns "" unless the input has exactly two letters. Case is ignored because of toUpperCase.
 */
fun String.toEmojiFlag(): String {
    if (length != 2) {
        return ""
    }

    val code = toUpperCase()
    return if (Character.isLetter(code[0]) && Character.isLetter(code[1])) {
        // Each letter's distance from 'A' is added to the code point of the escaped symbol. For
        // example, 'C' lands two symbols after it.
        val firstLetter =
            Character.codePointAt(code, 0) - 'A'.toInt() + Character.codePointAt("\uD83C\uDDE6", 0)
        val secondLetter =
            Character.codePointAt(code, 1) - 'A'.toInt() + Character.codePointAt("\uD83C\uDDE6", 0)

        (String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter)))
    } else {
        ""
    }
}

/** Whether this reads as an e-mail address (the check the sign-in screens run as the user types). */
fun CharSequence.validateEmail(): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Whether this is long enough to be a password. */
fun CharSequence.validatePassword(): Boolean =
    length >= com.quaderel.domain.validation.usecase.PasswordValidationUseCase.MIN_LENGTH
