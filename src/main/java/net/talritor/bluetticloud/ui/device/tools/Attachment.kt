/*
 * Pairs each attachment kind with a suffix string and a theme attribute for its icon. Because res
 * is an R.attr id and not a drawable id, it has to be resolved against the current theme before it
 * can be drawn. From DOC to PPTX the suffixes are MIME subtypes rather than file name extensions.
 * FILE is the entry for anything else.
 */
package net.talritor.bluetticloud.ui.device.tools

import net.talritor.bluetticloud.R

/**
 * @描述 附件支持的各种格式枚举
 */
enum class Attachment(val suffix: String, val res: Int) {
    PNG("png", R.attr.shop_ic_file_type_pic),
    JPG("jpg", R.attr.shop_ic_file_type_pic),
    JPEG("jpeg", R.attr.shop_ic_file_type_pic),
    BMP("bmp", R.attr.shop_ic_file_type_pic),

    VIDEO("mp4", R.attr.shop_ic_file_type_video),
    AUDIO("mp4", R.attr.shop_ic_file_type_audio),
    URL("URL", R.attr.shop_ic_file_type_url),

    PDF("pdf", R.attr.shop_ic_file_type_pdf),
    DOC("msword", R.attr.shop_ic_file_type_docx),
    DOCX("vnd.openxmlformats-officedocument.wordprocessingml.document", R.attr.shop_ic_file_type_docx),
    XLS("vnd.ms-excel", R.attr.shop_ic_file_type_excel),
    XLSX("vnd.openxmlformats-officedocument.spreadsheetml.sheet", R.attr.shop_ic_file_type_excel),
    PPT("vnd.ms-powerpoint", R.attr.shop_ic_file_type_ppt),
    PPTX("vnd.openxmlformats-officedocument.presentationml.presentation", R.attr.shop_ic_file_type_ppt),

    /**
     * 其它文件
     */
    FILE("file", R.attr.shop_ic_file_type_file)
}
