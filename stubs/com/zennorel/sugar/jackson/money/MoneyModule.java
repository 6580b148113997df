/*
 * Stand-in for the maker's Jackson money module, which no registry serves. It hands on to
 * org.zalando:jackson-datatype-money, which reads and writes javax.money amounts as
 * {"amount":29.95,"currency":"EUR"}.
 */
package com.zennorel.sugar.jackson.money;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.Module;

public class MoneyModule extends Module {
    private final Module delegate = new org.zalando.jackson.datatype.money.MoneyModule();

    @Override
    public String getModuleName() {
        return delegate.getModuleName();
    }

    @Override
    public Version version() {
        return delegate.version();
    }

    @Override
    public void setupModule(SetupContext context) {
        delegate.setupModule(context);
    }
}
