package cn.lanlelin.sign_in.model;

public class SignVo {
}
