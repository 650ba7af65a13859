package com.midelor.freestyle;

/** This module's data-binding mapper: the module builds none of its bindings through the mapper. */
public class DataBinderMapperImpl extends app.binding.EmptyModuleBinderMapper {
}
