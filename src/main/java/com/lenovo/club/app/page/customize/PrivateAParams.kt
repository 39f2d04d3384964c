/*
 * Carries the inputs of the customization page that offers a voice pack and a personal image
 * across screens. Parcelize makes it Parcelable, so it fits in an Intent or Bundle. Only
 * resetCustomPicChance and cache are var, so the receiving page can update them in place.
 */
package com.lenovo.club.app.page.customize

import android.os.Parcelable
import com.lenovo.club.app.page.mallweb.bean.AiPicCache
import com.lenovo.club.mall.beans.cart.Personalization
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor properties, so each property type,
 * including Personalization and AiPicCache, must be parcel-supported.
 */
@Parcelize
data class PrivateAParams(
        /**a定制有几个按钮可以点击 0:都不可点 1:制作语音包 2:制作专属形象 3:制作语音包and专属形象*/
        val customize:Int,
        /**商品图*/
        val productPhoto:String? = null,
        /**订单号*/
        val orderCode: String? = null,
        /**事前itemid*/
        val itemId: String,
        /** 专属形象半命令*/
        val itemCode:String,
        /** 专属形象全命令*/
        val materialCode:String,
        /**专属形象保存到素材库后要返回的url*/
        val imgUrl:String? = null,
        /**专属声音保存到素材库后要返回的信息*/
        val perList:List<Personalization>,
        /**进入a定制页面的类型，1=订单详情，2=购物车，3=商品详情及其他*/
        val entry:Int,
        /**定制的时候剩余几次可以重置形象 0不能点*/
        var resetCustomPicChance:Int = 0,
        var cache: AiPicCache,
        val laptopOrDesktop: Boolean,
        // 是否来源于从Z定制  true:从z定制跳转到a定制
        val fromZCode: Boolean = false
        ):Parcelable
