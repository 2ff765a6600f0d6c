/*
 * Reply wrapper; its payload of type T sits in data.
 */
package com.qianfanyun.base.entity;

public class BaseEntity<T>
{
	public T data;
}
