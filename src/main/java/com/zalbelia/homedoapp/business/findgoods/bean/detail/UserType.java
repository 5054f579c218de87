package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;
import java.util.List;

public class UserType implements Serializable {
}
