package com.lenovo.club.app.service.agent.repository

import com.lenovo.club.app.network.base.BaseRepository
import com.lenovo.club.app.network.exception.MatrixException
import com.lenovo.club.app.service.agent.api.AgentCallApi
import com.lenovo.club.app.service.agent.model.AiAuthCommonResult
import com.lenovo.club.app.service.agent.model.AiChangeAuthWayResult
import com.lenovo.club.app.service.agent.model.AiCopyWriteResult
import com.lenovo.club.app.service.agent.model.AiRealNameList
import com.lenovo.club.app.service.agent.model.SaveAdmissionCardSkipRealName
import com.lenovo.club.app.service.agent.model.SkipRealNameStatus
import com.lenovo.club.app.service.agent.model.UploadStudentCertImage
import okhttp3.MultipartBody

/**
 * 【业务功能】AI 智能体后端接口仓库
 *
 * 封装 AI 智能体接口，直接暴露 suspend 函数。
 *
 * 继承 [BaseRepository]，通过 executeResp 统一包装 API 调用。
 *
 * 接口分类：
 *  - 授权：changeAuthWay / updateAuthData / getSkipRealNameStatus / saveAdmissionCardSkipRealName / admissionCardSkipRealNameStatus / uploadStudentCertImage / uploadStudentCertImage2 / queryAssociatedAccounts / associatedAccount / authCopyWritingData
 *
 * 依赖：[apiService]（AgentCallApi）
 *
 * @see AgentCallApi
 */
class AgentRepository : BaseRepository<AgentCallApi>() {
    /**
     * idPhotoUrl defaults to null, so callers without a photo pass only id and idNo.
     */
    suspend fun updateAuthData(
        id: String, idNo: String, idPhotoUrl: String? = null
    ): AiAuthCommonResult {
        // Every call goes through executeResp from BaseRepository, so result handling is shared;
        // this file adds no checks of its own.
        return executeResp {
            apiService.updateAuthData(id, idNo, idPhotoUrl)
        }
    }

    suspend fun changeAuthWay(id: String): AiChangeAuthWayResult {
        return executeResp {
            apiService.changeAuthWay(id)
        }
    }

    suspend fun getSkipRealNameStatus(): SkipRealNameStatus {
        return executeResp {
            apiService.getSkipRealNameStatus()
        }
    }

    suspend fun saveAdmissionCardSkipRealName(skip: Int): SaveAdmissionCardSkipRealName {
        return executeResp {
            apiService.saveAdmissionCardSkipRealName(skip)
        }
    }

    /**
     * Returns the same model type as the save call.
     */
    suspend fun admissionCardSkipRealNameStatus(): SaveAdmissionCardSkipRealName {
        return executeResp {
            apiService.admissionCardSkipRealNameStatus()
        }
    }

    // 上传学生证
    @Throws(MatrixException::class)
    suspend fun uploadStudentCertImage(map: Map<String, @JvmSuppressWildcards String?>): UploadStudentCertImage {
        // @Throws only declares MatrixException for Java callers, since Kotlin does not enforce
        // checked exceptions. @JvmSuppressWildcards keeps the map value type as exactly String? in
        // the JVM signature rather than a wildcard. Values may be null.
        return executeResp {
            apiService.uploadStudentCertImage(map)
        }
    }

    // 上传学生证图片文件
    suspend fun uploadStudentCertImage2(file: MultipartBody.Part): UploadStudentCertImage {
        // The caller builds the multipart part. It returns the same model as the map-based upload.
        return executeResp {
            apiService.uploadStudentCertImage2(file)
        }
    }

    // 获取关联账号
    suspend fun queryAssociatedAccounts(): AiRealNameList {
        return executeResp {
            apiService.queryAssociatedAccounts()
        }
    }

    // 关联账号
    suspend fun associatedAccount(assignLenovoId: String): AiAuthCommonResult {
        return executeResp {
            apiService.associatedAccount(assignLenovoId)
        }
    }

    suspend fun authCopyWritingData(): AiCopyWriteResult {
        return executeResp {
            apiService.authCopyWritingData()
        }
    }
}
