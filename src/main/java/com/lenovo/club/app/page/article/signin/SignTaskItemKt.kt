/*
 * Wraps each element of a task list in the matching SignTaskItem case, keeping order and size. An
 * empty list gives an empty list.
 */
@file:JvmName("SignTaskItemKt")

package com.lenovo.club.app.page.article.signin

import com.lenovo.club.general.signin.SigninTaskForStudent
import com.lenovo.club.general.signin.SigninTaskV2

fun List<SigninTaskV2.TaskData>.toSignTaskItems(): List<SignTaskItem.Daily> {
    return map {
        SignTaskItem.Daily(it)
    }
}

fun List<SigninTaskForStudent.Item>.toStudentSignTaskItems(): List<SignTaskItem.Student> {
    return map {
        SignTaskItem.Student(it)
    }
}
