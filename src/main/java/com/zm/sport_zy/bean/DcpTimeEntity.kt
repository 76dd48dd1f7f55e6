/*
 * Holds one project entry's id plus its name, date and time texts.
 */
package com.zm.sport_zy.bean

data class DcpTimeEntity (
    var projectId:Int,
    var projectName:String,
    var projectDate:String,
    var projectTime:String,
    var projectSTime:String,
        )
