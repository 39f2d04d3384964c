package com.lenovo.club.app.util;

public interface UBBTagHandler {
    /**
     * 返回的组装的内容
     *
     * @param code           需要处理的部分UBB代码
     * @param text           处理后生成的标记码
     * @param contentbuilder 内容
     * @param close          是否在处理UBB开始标签（true：开始标签）
     * @return 组装后的StringBuilder
     */
    StringBuilder compose(String code, String[] text,
                          StringBuilder contentbuilder, boolean close);

    /**
     * @param text    需要处理的内容
     * @param isClose 是否解析的是UBB代码的闭合标签
     * @return 返回需要处理的标签，
     */
    String[] parseTag(String text, boolean isClose);
}
