/*
 * Registers activity-embedding rules with Jetpack WindowManager so that, on large landscape
 * windows, chosen activities open side by side instead of full screen. createSplit builds three
 * rules that share one SplitAttributes, giving equal panes ordered by the locale's layout
 * direction. A pair rule lists which primary may open which secondary beside it. A placeholder
 * rule fills the empty second pane with SplitPlaceHolderActivity when MainActivity or AdActivity
 * is shown alone. An activity rule covers MainActivity and ScanActivity. All three are added to
 * the RuleController for the given Context, and they shape activity launches that happen after the
 * call.
 */
package com.lenovo.club.app.split;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAspectRatio;
import androidx.window.embedding.RuleController;
import androidx.window.embedding.SplitAttributes;
import androidx.window.embedding.SplitPairFilter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;

import com.lenovo.club.app.AdActivity;
import com.lenovo.club.app.live.LiveActivity;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.lenovosay.AddSayActivity;
import com.lenovo.club.app.page.lenovosay.LenovoSayDetailActivity;
import com.lenovo.club.app.page.mallweb.CommonWebClientActivity;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.page.user.MyClubPage;
import com.lenovo.club.app.zxing.activity.ScanActivity;

import java.util.HashSet;
import java.util.Set;

public class SplitManager {

    /**
     * 创建 分屏 规则配置
     */
    public static void createSplit(Context context) {
        //homeFragment跳转到commonwebclient 分屏
        SplitPairFilter splitPairHomePageToWeb = new SplitPairFilter(
                new ComponentName(context, MainActivity.class),
                new ComponentName(context, CommonWebClientActivity.class),
                null);
        //home 跳转到社区帖子
        SplitPairFilter splitPairHomePageToBBS = new SplitPairFilter(
                new ComponentName(context, MainActivity.class),
                new ComponentName(context, SimpleBackActivity.class),
                null);
        //fragment跳转到帖子详情
        SplitPairFilter splitPairHomePageToDetail = new SplitPairFilter(
                new ComponentName(context, MainActivity.class),
                new ComponentName(context, DetailActivity.class),
                null);

        //home发帖子
        SplitPairFilter splitPairHomePostActivity = new SplitPairFilter(
                new ComponentName(context, MainActivity.class),
                new ComponentName(context, AddPostActivity.class),
                null);
        //home分享吧
        SplitPairFilter splitPairToAddSay = new SplitPairFilter(
                new ComponentName(context, MainActivity.class),
                new ComponentName(context, AddSayActivity.class),
                null);
        //home跳转说说详情
        SplitPairFilter splitPairToSayDetail = new SplitPairFilter(
                new ComponentName(context, MainActivity.class),
                new ComponentName(context, LenovoSayDetailActivity.class),
                null);
        //SimpleBackActivity要跳转到MyClubPage
        SplitPairFilter splitPairSimpleBackToMyClubPage = new SplitPairFilter(
                new ComponentName(context, SimpleBackActivity.class),
                new ComponentName(context, MyClubPage.class),
                null);
        //webClient要跳转到直播页面
        SplitPairFilter splitPairWebClientToLive = new SplitPairFilter(
                new ComponentName(context, CommonWebClientActivity.class),
                new ComponentName(context, LiveActivity.class),
                null);
        //占位页跳转到CommonWebClientActivity
        SplitPairFilter splitPairPlaceHolderToWeb = new SplitPairFilter(
                new ComponentName(context, SplitPlaceHolderActivity.class),
                new ComponentName(context, CommonWebClientActivity.class),
                null);


        //首先形成一个set集合，然后配置对应的分屏规则
        Set<SplitPairFilter> homePageFilters = new HashSet<>();
        // Each filter's third argument is null, so any intent action on the secondary matches. The
        // nine pairs all differ in at least one component, so the set keeps all nine.
        homePageFilters.add(splitPairHomePageToWeb);
        homePageFilters.add(splitPairHomePageToBBS);
        homePageFilters.add(splitPairHomePageToDetail);
        homePageFilters.add(splitPairHomePostActivity);
        homePageFilters.add(splitPairToAddSay);
        homePageFilters.add(splitPairToSayDetail);
        // Despite the set's name, the last three pairs start from SimpleBackActivity,
        // CommonWebClientActivity and the placeholder itself. This lets a web page opened from the
        // placeholder pane, or a live page opened from a web page, take the second pane.
        homePageFilters.add(splitPairSimpleBackToMyClubPage);
        homePageFilters.add(splitPairWebClientToLive);
        homePageFilters.add(splitPairPlaceHolderToWeb);
        // 配置分屏属性，这里的属性包括以下两方面：
        //1.配置分屏主次视图占比、
        // 2.分屏主次视图排列顺序（本例按语言方向排列）
        final SplitAttributes attributes = new SplitAttributes.Builder()
                //配置分屏占比（左侧占比0.5，右侧占比0.5）
                .setSplitType(SplitAttributes.SplitType.ratio(0.5f))
                //配置分屏主次视图排列顺序（按语言方向排列）
                .setLayoutDirection(SplitAttributes.LayoutDirection.LOCALE)
                .build();

        //---------------------------------------第一步：创建统一的分裂对规则---------------------------------------
        SplitPairRule splitPairRule = new SplitPairRule.Builder(homePageFilters)
                .setDefaultSplitAttributes(attributes)
                .setMinWidthDp(840)
                .setMinSmallestWidthDp(600)
                .setFinishPrimaryWithSecondary(SplitRule.FinishBehavior.NEVER)
                .setFinishSecondaryWithPrimary(SplitRule.FinishBehavior.ALWAYS)
                .setMaxAspectRatioInPortrait(EmbeddingAspectRatio.ALWAYS_DISALLOW)
                .setMaxAspectRatioInLandscape(EmbeddingAspectRatio.ALWAYS_ALLOW)
                .setClearTop(false)
                .build();

        //---------------------------------------第二步：创建统一的分裂占位规则---------------------------------------
        ActivityFilter activityFilterFirst = new ActivityFilter(
                new ComponentName(context, MainActivity.class),null);
        // AdActivity, like MainActivity, gets the placeholder beside it when nothing else fills
        // the secondary pane.
        ActivityFilter activityFilterSecond = new ActivityFilter(
                new ComponentName(context, AdActivity.class),null);
        Set<ActivityFilter> homePageActivityFilters = new HashSet<>();
        homePageActivityFilters.add(activityFilterFirst);
        homePageActivityFilters.add(activityFilterSecond);
        //创建一个分屏占位规则
        SplitPlaceholderRule splitPlaceholderRule = new SplitPlaceholderRule.Builder(
                homePageActivityFilters,
                new Intent(context, SplitPlaceHolderActivity.class))
                .setDefaultSplitAttributes(attributes)
                .setMinWidthDp(840)
                .setMinSmallestWidthDp(600)
                .setFinishPrimaryWithPlaceholder(SplitRule.FinishBehavior.ALWAYS)
                .setMaxAspectRatioInPortrait(EmbeddingAspectRatio.ALWAYS_DISALLOW)
                .setMaxAspectRatioInLandscape(EmbeddingAspectRatio.ALWAYS_ALLOW)
                .build();

        //---------------------------------------第三步：创建统一的Activity规则---------------------------------------
        ActivityFilter mainActivityFilter = new ActivityFilter(
                new ComponentName(context, MainActivity.class),null);
        // mainActivityFilter2 is built from the same component and null action as
        // mainActivityFilter.
        ActivityFilter mainActivityFilter2 = new ActivityFilter(
                new ComponentName(context, MainActivity.class),null);

        //二维码扫描Activity
        ActivityFilter isZXingActivity = new ActivityFilter(
                new ComponentName(context, ScanActivity.class),null);
        // ScanActivity joins MainActivity under the activity rule, so neither is forced to expand
        // over the whole task window (alwaysExpand is false).
        Set<ActivityFilter> homePageActivityFilters3 = new HashSet<>();
        homePageActivityFilters3.add(mainActivityFilter);
        homePageActivityFilters3.add(mainActivityFilter2);
        homePageActivityFilters3.add(isZXingActivity);
        //不强制全屏展开
        ActivityRule activityRule = new ActivityRule.Builder(homePageActivityFilters3)
                .setAlwaysExpand(false)
                .build();

        //---------------------------------------第四步：规则添加---------------------------------------
        //将定义好的规则统一添加到RuleController中
        final RuleController ruleController = RuleController.getInstance(context);
        // The pair rule splits only when the window is at least 840dp wide and its smallest width
        // is at least 600dp, never in portrait (ALWAYS_DISALLOW) and at any landscape aspect
        // ratio. With ratio 0.5, a 1280dp landscape window shows two 640dp panes, while an 800dp
        // one is under the minimum and opens the secondary without a split. Finishing a secondary
        // leaves its primary (NEVER), finishing a primary also closes its secondary (ALWAYS), and
        // clearTop false keeps an existing secondary container when a new pair split starts.
        ruleController.addRule(splitPairRule);
        // The placeholder rule uses the same width, smallest-width and aspect-ratio limits, so it
        // appears exactly when a pair split could. Finishing the placeholder also finishes its
        // primary (ALWAYS).
        ruleController.addRule(splitPlaceholderRule);
        // Added last; without it, MainActivity and ScanActivity would have no activity rule
        // covering their expansion.
        ruleController.addRule(activityRule);
    }
}
