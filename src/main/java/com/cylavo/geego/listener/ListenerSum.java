/*
 * Callbacks for adding a picture and for passing on a computed sequence count.
 */
package com.cylavo.geego.listener;

public interface ListenerSum {

    //添加图片序号
     void addPic();

     //添加序号计算
     void sum(int sum);

}
