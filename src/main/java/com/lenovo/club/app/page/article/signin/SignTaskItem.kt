/*
 * Wraps daily and student sign-in task records in one sealed type, so one list can hold both
 * kinds.
 */
package com.lenovo.club.app.page.article.signin

import com.lenovo.club.general.signin.SigninTaskForStudent
import com.lenovo.club.general.signin.SigninTaskV2

sealed class SignTaskItem {
    data class Daily(val data: SigninTaskV2.TaskData) : SignTaskItem()
    data class Student(val data: SigninTaskForStudent.Item) : SignTaskItem()
}
