package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class ListDetailMultyItemBean implements Serializable {
}
