/*
 * Builds a complete HTML page for showing a post body in a web view. getHtmlData cleans the raw
 * body with a fixed sequence of regex replacements, passes it through HTMLUtil.replaceLink, and
 * places it between lenovo_html_body and lenovo_html_body_end. The two constants are one document
 * split in two: the first holds the head, viewport and stylesheet and opens the wrapper divs, the
 * second closes them, so an edit to one must keep the other balanced.
 */
package com.lenovo.club.app.util;

import android.text.TextUtils;

import com.lenovo.club.app.service.utils.Logger;

public class HtmlFactroy {
    /**
     * Opens three nested divs (Postdetails_wrap, Postdetails_tzxq, Postdetails_tzxqbox) that
     * lenovo_html_body_end closes. The viewport meta fixes the scale at 1 and turns off user zoom;
     * the stylesheet resets default spacing, then styles post text at 16px and caps images at the
     * content width.
     */
    public static final String lenovo_html_body = "<!doctype html>\n" +
            "<html lang=\"en\">\n" +
            "<head>\n" +
            "<meta charset=\"UTF-8\">\n" +
            "<meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no\">\n" +
            "<style type=\"text/css\">\n" +
            "html, body, div, span, applet, object, iframe,\n" +
            "h1, h2, h3, h4, h5, h6, blockquote, pre,\n" +
            "a, abbr, acronym, address, big, cite, code,\n" +
            "del, dfn, em, img, ins, kbd, q, s, samp,\n" +
            "small, strike, strong, sub, sup, tt, var,\n" +
            "u, i, center,\n" +
            "dl, dt, dd, ol, ul, li,\n" +
            "fieldset, form, label, legend,\n" +
            "table, caption, tbody, tfoot, thead, tr, th, td,\n" +
            "article, aside, canvas, details, embed,\n" +
            "figure, figcaption, footer, header, hgroup,\n" +
            "menu, nav, output, ruby, section, summary,\n" +
            "time, mark, audio, video {\n" +
            "    margin: 0;\n" +
            "    padding: 0;\n" +
            "    border: 0;\n" +
            "    font-size: 100%;\n" +
            "    font: inherit;\n" +
            "    vertical-align: baseline;\n" +
            "}\n" +
            "/* HTML5 display-role reset for older browsers */\n" +
            "article, aside, details, figcaption, figure,\n" +
            "footer, header, hgroup, menu, nav, section {\n" +
            "    display: block;\n" +
            "}\n" +
            "body {\n" +
            "    line-height: 1;\n" +
            "}\n" +
            "ol, ul {\n" +
            "    list-style: none;\n" +
            "}\n" +
            "blockquote, q {\n" +
            "    quotes: none;\n" +
            "}\n" +
            "blockquote:before, blockquote:after,\n" +
            "q:before, q:after {\n" +
            "    content: '';\n" +
            "    content: none;\n" +
            "}\n" +
            "table {\n" +
            "    border-collapse: collapse;\n" +
            "    border-spacing: 0;\n" +
            "}\n" +
            "body{\n" +
            "    height: 100%;\n" +
            "    width: 100%;\n" +
            "    color:#575757;\n" +
            "    font-size: 14px;\n" +
            "    font-family: '微软雅黑';\n" +
            "}" +
            ".Postdetails_wrap{background: #e3e3e3}\n" +
            "\n" +
            ".Postdetails_wrap header{\n" +
            "    height: 48px;\n" +
            "    line-height: 48px;\n" +
            "    background: #e2231a;\n" +
            "    position: fixed;\n" +
            "    width: 100%;\n" +
            "    top:0;\n" +
            "    left:0;\n" +
            "    z-index: 5;\n" +
            "}\n" +
            ".Postdetails_wrap header h1{\n" +
            "    text-align: center;\n" +
            "    line-height: 48px;\n" +
            "    color:#fff;\n" +
            "    font-size: 16px;\n" +
            "}" +
            ".Postdetails_tzxq{\n" +
            "    width: 100%;\n" +
            "    background: #fff;\n" +
            "}" +
            ".Postdetails_tzxqbox{\n" +
            "    padding-top: 12px;\n" +
            "    margin-left: 16px;\n" +
            "    margin-right: 16px;\n" +
            "    overflow: hidden;\n" +
            "    background: #fff;\n" +
            "    padding-bottom: 12px;\n" +
            "}" +
            ".Postdetails_tzxqbox img{\n" +
            "    margin-top:0px;\n" +
            "    display:block;\n" +
            "    max-width: 100%;\n" +
            "    height: auto;\n" +
            "}" +
            ".Postdetails_tzxqbox p{\n" +
            "    font-size:16px;\n" +
            "    line-height: 25px;\n" +
            "    color:#404040;\n" +
            "}" +
            ".Postdetails_tzxqbox h1{\n" +
            "    margin-top :23px;\n" +
            "    color:#414141;\n" +
            "    margin-bottom: 6px;\n" +
            "}" +
            "    </style></head>\n" +
            "<body>\n" +
            "<div class=\"Postdetails_wrap\">\n" +
            "    <!--帖子详情-->\n" +
            "    <div class=\"Postdetails_tzxq\">\n" +
            "        <div class=\"Postdetails_tzxqbox\">";
    public static final String lenovo_html_body_end =
            "        </div>\n" +
                    "</div><!--end-->\n" +
                    "</div>\n" +
                    "</body>\n" +
                    "</html>";

    /**
     * bodyHTML must not be null, since trim is called on it at once. Replacements run in array
     * order, each on the output of the one before, so the order of patternStrs decides the result.
     */
    public static String getHtmlData(String bodyHTML) {
        String content = bodyHTML.trim();
        Logger.debug("HtmlData: " + content);
        //判断LastBy,有则截取本帖最后由xxx在20:54"<br/>"至最后
        String compareHtml = content.length() > 30 ? content.substring(0, 30) : content;
        // Only the first 30 characters are searched for the edit notice, so a notice further into
        // the body is kept; when found, everything up to and including the first <br/>, five
        // characters long, is cut.
        if (!TextUtils.isEmpty(compareHtml)) {
            if (compareHtml.contains("本帖最后由")) {
                int lineIndex = content.indexOf("<br/>");
                if (lineIndex != -1)
                    content = content.substring(lineIndex + 5);
            }
        }
        //截取标签与文本为空元素的处理
        String[] patternStrs = {"<p> <br/>|<p><br/>", "/wap/out\\?url=", "<br/>", "<p> <br/></p>", "<p>  <br/></p>", "<p></p>", "<p><br/></p>"};
        // Paired by index with patternStrs, so both arrays must keep the same length and order.
        // Example: A<br/><br/>B becomes A<br/></p><p><br/></p><p>B after the plain <br/> rule, and
        // the last rule then removes the empty <p><br/></p>, leaving A<br/></p><p>B.
        String replacement[] = {"<p>", "", "<br/></p><p>", "", "", "", ""};
        for (int i = 0; i < patternStrs.length; i++) {
            // Each entry is a regular expression, which is why the ? in the second pattern is
            // escaped; that rule deletes the literal text /wap/out?url= wherever it appears.
            content = content.replaceAll(patternStrs[i], replacement[i]);
        }

        // The cleaned body is wrapped in one more paragraph, so the </p><p> splits made above
        // close and reopen paragraphs inside it; an empty body still yields a paragraph holding a
        // single space.
        return lenovo_html_body + "<p> " + HTMLUtil.replaceLink(content) + "</p>" + lenovo_html_body_end;
    }
}
